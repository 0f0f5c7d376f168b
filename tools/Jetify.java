import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Jetifies libraries in place, as the Android Gradle plugin does with enableJetifier: their support-library
 * references become the androidx ones (arouter-api 1.5.2 names android.support.v4.app.Fragment and
 * ActivityOptionsCompat, SmartRefreshLayout 2.1.0 NestedScrollingParent). Runs the served jetifier-processor with its default mapping. A library is done once:
 * a "<file>.jetified" stamp newer than it skips it. Usage: java -cp JETIFIER_CP tools/Jetify.java FILE...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String arg : args) {
            File in = new File(arg), stamp = new File(arg + ".jetified");
            if (stamp.exists() && stamp.lastModified() >= in.lastModified()) continue;
            File out = new File(in.getParentFile(), "jetified-" + in.getName());
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(stamp.toPath(), "");
        }
    }
}
