import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Run by the pom: rewrites an AAR built against the old support library (dagger-android-support)
 * to the androidx names, in place, with the served jetifier-processor. Usage: Jetify AAR...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        for (String path : args) {
            File aar = new File(path);
            File done = new File(path + ".jetified");
            if (done.exists() && done.lastModified() >= aar.lastModified()) continue;
            File out = new File(path + ".tmp.aar");
            processor.transform(Collections.singleton(new FileMapping(aar, out)), false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            done.createNewFile();
            System.out.println("Jetified " + aar);
        }
    }
}
