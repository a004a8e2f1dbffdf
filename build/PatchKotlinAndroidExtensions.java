/*
 * Copies a jar entry by entry into a new jar and rewrites every class on the way. Type names under
 * the relocated prefix lose their org/jetbrains/kotlin/ part, and in the registrar class each call
 * named reportRemovedError becomes two POPs. Entries that are not classes are copied byte for
 * byte, and every copy keeps its name and time. The run fails after the output is written if the
 * call was replaced anything other than exactly once, so a changed input jar is noticed instead of
 * passing through unpatched.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Makes org.jetbrains.kotlin:kotlin-android-extensions usable from kotlin-maven-plugin.
 *
 *   java -cp asm.jar:asm-commons.jar PatchKotlinAndroidExtensions.java <in.jar> <out.jar>
 *
 * 1. The published jar targets kotlin-compiler-embeddable (com.intellij relocated to
 *    org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the plain kotlin-compiler,
 *    so the relocation is undone.
 * 2. Since Kotlin 1.8 AndroidComponentRegistrar.registerProjectComponents() first calls
 *    Companion.reportRemovedError(configuration), which reports a compiler ERROR
 *    ("plugin is no longer supported"), and then registers the synthetic-view extensions as before.
 *    The call is replaced by two POPs (stack-neutral, so frames stay valid).
 */
public class PatchKotlinAndroidExtensions {
    private static final String SHADED = "org/jetbrains/kotlin/com/intellij/";
    private static final String REGISTRAR = "org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar";

    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        // Strips only the leading org/jetbrains/kotlin/ from names under SHADED: for example
        // org/jetbrains/kotlin/com/intellij/X becomes com/intellij/X, while any other name is
        // returned unchanged.
        Remapper unshade = new Remapper() {
            @Override
            public String map(String internalName) {
                return internalName.startsWith(SHADED)
                        ? internalName.substring("org/jetbrains/kotlin/".length())
                        : internalName;
            }
        };
        // A one-element array, so the anonymous visitor below can count replacements; it could not
        // assign to a local int.
        int[] patched = {0};
        try (InputStream is = Files.newInputStream(in);
             ZipInputStream zin = new ZipInputStream(is);
             OutputStream os = Files.newOutputStream(out);
             ZipOutputStream zout = new ZipOutputStream(os)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Every entry is read in full, directories included; data is what gets written,
                // and only .class entries replace it with the rewritten class.
                byte[] data = zin.readAllBytes();
                if (!e.isDirectory() && e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flag 0 means max stack and frames are copied rather than computed, which
                    // holds only while each rewrite leaves the stack as the original instruction
                    // did.
                    ClassWriter writer = new ClassWriter(0);
                    ClassVisitor cv = new ClassRemapper(writer, unshade);
                    // Matched against the unrenamed path; REGISTRAR lies outside SHADED, so the
                    // remapper leaves its name as it is anyway.
                    if (e.getName().equals(REGISTRAR + ".class")) {
                        // Wraps the remapper, so the filter sees instructions first and what it
                        // forwards is renamed after.
                        cv = new ClassVisitor(Opcodes.ASM9, cv) {
                            @Override
                            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, exc)) {
                                    @Override
                                    public void visitMethodInsn(int op, String owner, String mName, String mDesc, boolean itf) {
                                        // Matched by method name alone, in every method and for
                                        // any owner; the count check after the loop catches a
                                        // second match.
                                        if ("reportRemovedError".equals(mName)) {
                                            super.visitInsn(Opcodes.POP); // configuration
                                            super.visitInsn(Opcodes.POP); // Companion
                                            patched[0]++;
                                        } else {
                                            super.visitMethodInsn(op, owner, mName, mDesc, itf);
                                        }
                                    }
                                };
                            }
                        };
                    }
                    // Reader flags 0 keep debug info and frames, which the writer then copies
                    // through the visitor chain.
                    reader.accept(cv, 0);
                    data = writer.toByteArray();
                }
                // A fresh entry, so sizes and CRC recorded for the input entry need not match the
                // rewritten bytes; only the name and time carry over.
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setTime(e.getTime());
                zout.putNextEntry(copy);
                zout.write(data);
                zout.closeEntry();
            }
        }
        // Checked after the streams are closed, so the output jar exists even when this throws.
        if (patched[0] != 1) {
            throw new IllegalStateException("expected one reportRemovedError call in " + REGISTRAR + ", found " + patched[0]);
        }
        System.out.println("PatchKotlinAndroidExtensions: wrote " + out);
    }
}
