// The build's stand-in for ARouter's auto-register plugin (com.alibaba:arouter-register, a Gradle transform that
// this Maven build can't run): it finds the route tables (ARouter$$Root$$*, ARouter$$Providers$$*,
// ARouter$$Interceptors$$* in com.alibaba.android.arouter.routes) among the app's classes and the class path, and
// writes LogisticsCenter.loadRouterMap() into the app's classes as the plugin does: one register("<table>") call per
// table. arouter-api then loads the tables by name ("registerByPlugin") and never scans the dex, which Robolectric
// doesn't have.
//
//     java -cp asm.jar tools/ARouterRegister.java <app classes dir> <class path>
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Gathers route table names from the app's classes directory and every class-path entry, and takes
 * the first LogisticsCenter class found outside that directory. It then writes a patched copy of
 * that class into the directory, whose loadRouterMap calls register once per table before
 * returning. Without any LogisticsCenter the run throws and writes nothing.
 */
public class ARouterRegister {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    /**
     * Only Root, Providers and Interceptors tables match: ARouter$$Root$$app.class is taken, while
     * ARouter$$Group$$app.class or a nested ARouter$$Root$$app$1.class is not.
     */
    static final Pattern TABLE = Pattern.compile("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[A-Za-z0-9_]+\\.class");

    public static void main(String[] args) throws IOException {
        File out = new File(args[0]);
        // A sorted set drops a table found in both a directory and a jar, and keeps the register
        // calls in the same order on every run.
        TreeSet<String> tables = new TreeSet<>();
        byte[] center = null;
        for (String entry : (args[0] + File.pathSeparator + args[1]).split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                // listFiles gives null when a directory has no routes package, so that directory
                // adds no tables.
                File[] files = new File(f, ROUTES).listFiles();
                if (files != null) {
                    for (File c : files) {
                        if (TABLE.matcher(c.getName()).matches()) {
                            tables.add(name(ROUTES + c.getName()));
                        }
                    }
                }
                File c = new File(f, CENTER + ".class");
                // The first LogisticsCenter found wins. The output directory is skipped so that a
                // copy patched by an earlier run is not read back and given a second set of
                // register calls.
                if (center == null && c.isFile() && !f.equals(out)) {
                    center = Files.readAllBytes(c.toPath());
                }
            } else if (f.isFile() && f.getName().endsWith(".jar")) {
                try (ZipFile zip = new ZipFile(f)) {
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Jar entry names always use '/', so the prefix test holds on every
                        // platform. An entry in a subfolder of routes still holds a '/' and fails
                        // the pattern.
                        if (n.startsWith(ROUTES) && TABLE.matcher(n.substring(ROUTES.length())).matches()) {
                            tables.add(name(n));
                        }
                    }
                    ZipEntry c = zip.getEntry(CENTER + ".class");
                    if (center == null && c != null) {
                        try (InputStream in = zip.getInputStream(c)) {
                            center = in.readAllBytes();
                        }
                    }
                }
            }
        }
        if (center == null) {
            throw new IllegalStateException("arouter-api's LogisticsCenter is not on the class path");
        }
        ClassReader reader = new ClassReader(center);
        // Passing the reader lets untouched methods be copied as they are. COMPUTE_MAXS recomputes
        // the stack limit that the added ldc may raise, and since no branch is added the existing
        // frames stay valid.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Each RETURN gets its own run of calls, so every exit of loadRouterMap
                        // registers the tables. With no tables found, the method stays as it was.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        File target = new File(out, CENTER + ".class");
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), writer.toByteArray());
        System.out.println("ARouter: " + tables.size() + " route tables registered in LogisticsCenter.loadRouterMap");
    }

    /**
     * Turns a slash path into a binary class name:
     * com/alibaba/android/arouter/routes/ARouter$$Root$$app.class becomes
     * com.alibaba.android.arouter.routes.ARouter$$Root$$app.
     */
    static String name(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
