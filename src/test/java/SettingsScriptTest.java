/*
 * Evaluates the settings script twice, each time in a new temporary folder, and checks that both
 * runs give the same fixed root project name regardless of folder.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsScriptTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void runNamesTheRootProjectEachTime() throws Exception {
        for (int i = 0; i < 2; i++) {
            assertEquals("chap01-literal-and-variable-lecture-source",
                    SettingsHost.evaluate(tmp.newFolder()).getRootProject().getName());
        }
    }
}
