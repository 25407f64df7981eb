// Does at build time what ARouter's Gradle plugin (arouter-register) does, since ARouter's other way to find
// the generated routes (scanning the APK's dex files at start) has no dex files here: it makes
// LogisticsCenter.loadRouterMap() call register(name) for every generated ARouter$$Root/Providers/Interceptors
// class in the classes dir ($1). Run with ASM on the classpath; rerunning rewrites the same body.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The generated body registers exactly the files present when this runs, so it has to run again
 * whenever the routes change.
 */
public class ArouterRegister {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        List<String> names;
        // Only the routes package itself is listed, not subdirectories. If that directory is
        // missing, Files.list throws and the class is left unwritten.
        try (Stream<Path> files = Files.list(classes.resolve("com/alibaba/android/arouter/routes"))) {
            // Names holding a further $ are skipped. Sorting fixes the order of the register
            // calls, so reruns give the same bytes. "ARouter$$Root$$app.class" minus 6 characters
            // becomes "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
            names = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .sorted()
                    .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
                    .collect(Collectors.toList());
        }
        Path center = classes.resolve(CENTER + ".class");
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // COMPUTE_MAXS recomputes stack and locals for the new body, so visitMaxs(0, 0) below is
        // only a placeholder.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                if (!name.equals("loadRouterMap")) return mv;
                // Returning null afterwards keeps the old body from being visited, so only this
                // body is written.
                mv.visitCode();
                // With no names the body only sets the flag and returns.
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String n : names) {
                    mv.visitLdcInsn(n);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("ARouter routes registered: " + names);
    }
}
