// Run by exec-maven-plugin (generate-sources, before android-resources.sh) as a single-file Java
// program on jetifier-processor's classpath: $1 output dir, $2.. name prefixes of AARs whose bytecode
// uses android.support (arouter-api, hyphenate-chat, matisse). Each matching AAR listed in
// target/aar/aars*.txt is rewritten to AndroidX into the output dir, and the lists point at the copy.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File outDir = new File(args[0]);
        // With no prefixes nothing matches, and each list is only written back trimmed.
        List<String> prefixes = Arrays.asList(args).subList(1, args.length);
        outDir.mkdirs();
        Processor processor = null;
        for (String listName : new String[] {"aars.txt", "aars-test.txt"}) {
            // The lists sit in the output dir's parent. A missing list is skipped.
            Path list = outDir.toPath().resolveSibling(listName);
            if (!Files.exists(list)) {
                continue;
            }
            List<String> entries = new ArrayList<>();
            for (String entry : Files.readString(list).trim().split(":")) {
                File aar = new File(entry);
                // The prefix must be followed by '-', so "matisse" takes "matisse-X.aar" but not
                // "matisselib-X.aar".
                if (prefixes.stream().anyMatch(p -> aar.getName().startsWith(p + "-"))) {
                    File jetified = new File(outDir, aar.getName());
                    // The AAR is rewritten only when its copy is missing or older than the source.
                    if (!jetified.exists() || jetified.lastModified() < aar.lastModified()) {
                        // The processor is built only when some AAR needs rewriting.
                        if (processor == null) {
                            processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                                    false, false, false, false, false, null);
                        }
                        Files.deleteIfExists(jetified.toPath());
                        processor.transform2(Set.of(new FileMapping(aar, jetified)), true, false);
                        System.out.println("jetified " + aar.getName());
                    }
                    // On a rerun the entry already points into the output dir. jetified is then
                    // the same file, is not older, and is left as is.
                    entry = jetified.getPath();
                }
                entries.add(entry);
            }
            Files.writeString(list, String.join(":", entries));
        }
    }
}
