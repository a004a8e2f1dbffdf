/*
 * Keeps tracked events in memory in the process that stores them, grouped by save type in the
 * order they arrived. All access to the shared map goes through synchronized methods on the single
 * instance.
 */
package com.dortefen.wmda.store;

import com.dortefen.wmda.data.EventProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 主进程事件存储（内存）
 */
public class EventStore {

    /** The save type of the events the auto-tracking hooks make. */
    public static final int SAVE_TYPE_AUTO = 1;

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final EventStore instance = new EventStore();

    private final Map<Integer, List<EventProto.Event>> events = new HashMap<>();

    public static EventStore getInstance() {
        return instance;
    }

    /**
     * description 存储事件
     *
     * @param saveType 存储类型
     * @param event    事件数据
     */
    public synchronized void saveEvent(int saveType, EventProto.Event event) {
        List<EventProto.Event> list = events.get(saveType);
        if (list == null) {
            list = new ArrayList<>();
            events.put(saveType, list);
        }
        list.add(event);
    }

    /**
     * description 取出某一存储类型的事件（按存储顺序）
     */
    public synchronized List<EventProto.Event> getEvents(int saveType) {
        List<EventProto.Event> list = events.get(saveType);
        // Returns a copy, so callers can iterate while other threads keep saving; an unknown type
        // yields an empty list.
        return list == null ? new ArrayList<EventProto.Event>() : new ArrayList<>(list);
    }
}
