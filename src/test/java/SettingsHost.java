// Does Gradle's part for the settings script: boots Gradle 8.5 in-process, creates the build's
// Settings, hands them to the script and calls run(), as Gradle's script runner does.
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.DefaultSettings;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

public class SettingsHost {

    /**
     * Each call builds a new ProjectBuilder project rooted at rootDir, so separate calls share no
     * Gradle instance or services.
     */
    public static DefaultSettings evaluate(File rootDir) {
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().withProjectDir(rootDir).build().getGradle();
        ServiceRegistry services = gradle.getServices();
        // The same source object is handed to the settings factory and later to the script, so
        // both see one script source.
        TextResourceScriptSource source = new TextResourceScriptSource(new StringTextResource("settings", ""));
        // The instantiator, script handler factory and Gradle properties all come from the
        // project's service registry; createSettings returns a state holder whose getSettings
        // gives the settings object.
        DefaultSettings settings = (DefaultSettings) new SettingsFactory(services.get(Instantiator.class), services, services.get(ScriptHandlerFactory.class))
                .createSettings(gradle, rootDir, source, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope())
                .getSettings();
        settings_8eirrmgj0jsr7ii0sropu5t84 script = new settings_8eirrmgj0jsr7ii0sropu5t84();
        // Order matters: the script gets its source, is then bound to the settings and their
        // services by init, and only then runs against them.
        script.setScriptSource(source);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    public static void main(String[] args) {
        for (String dir : args) {
            // For an argument such as /tmp/demo this prints "demo -> " followed by the root
            // project name the script set.
            System.out.println(new File(dir).getName() + " -> " + evaluate(new File(dir)).getRootProject().getName());
        }
    }
}
