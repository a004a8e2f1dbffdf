/*
 * Defines the tracking event and the byte form that carries it across processes. toByteArray
 * writes type and name as length-prefixed UTF-8 and then the time. parseFrom reads the fields back
 * in the same order.
 */
package com.dortefen.wmda.data;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * description 埋点事件及其字节形式
 */
public class EventProto {

    /**
     * description 一条埋点事件：类型、对象（控件或页面）、时间
     */
    public static class Event {

        public final String type;

        public final String name;

        public final long time;

        public Event(String type, String name, long time) {
            this.type = type;
            this.name = name;
            this.time = time;
        }

        /**
         * description 字节形式：类型和对象各为长度加UTF-8字节，再加时间
         */
        public static byte[] toByteArray(Event event) {
            byte[] type = event.type.getBytes(StandardCharsets.UTF_8);
            byte[] name = event.name.getBytes(StandardCharsets.UTF_8);
            // The size is exact: two 4-byte lengths, two payloads and an 8-byte time. For example,
            // type click and name A give 4+5+4+1+8 = 22 bytes. ByteBuffer defaults to big-endian,
            // and parseFrom reads with the same default.
            return ByteBuffer.allocate(4 + type.length + 4 + name.length + 8)
                    .putInt(type.length).put(type)
                    .putInt(name.length).put(name)
                    .putLong(event.time)
                    .array();
        }

        /**
         * description 由字节形式还原事件；字节不完整时抛出异常
         */
        public static Event parseFrom(byte[] bytes) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            // A length larger than the bytes left makes get throw BufferUnderflowException.
            byte[] type = new byte[buffer.getInt()];
            buffer.get(type);
            byte[] name = new byte[buffer.getInt()];
            buffer.get(name);
            return new Event(new String(type, StandardCharsets.UTF_8),
                    new String(name, StandardCharsets.UTF_8), buffer.getLong());
        }
    }
}
