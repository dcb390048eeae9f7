/*
 * Runs a settings script that sets the root project's name to a fixed string and returns that
 * string. Property reads go through a Groovy call site array that is built, instrumented and held
 * in a static soft reference. The constructor and run both fetch this array through
 * getCallSiteArray, which rebuilds it whenever the reference is missing or cleared. The meta class
 * is looked up lazily and cached per class.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_8eirrmgj0jsr7ii0sropu5t84 extends SettingsScript implements ScriptOrigin {

    private final static String originalClassName = "_BuildScript_";

    private final static String contentHash = "a7c96a1f2ffa84f00ee8eb57697619c9";

    private static ClassInfo staticClassInfo;

    public static transient boolean __$stMC;

    private static SoftReference callSiteArray;

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get their own meta class, because the cached ClassInfo describes only this
        // exact class.
        if (this.getClass() != settings_8eirrmgj0jsr7ii0sropu5t84.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = settings_8eirrmgj0jsr7ii0sropu5t84.staticClassInfo;
        // The ClassInfo is looked up on first use and then reused by later calls.
        if (classInfo == null) {
            settings_8eirrmgj0jsr7ii0sropu5t84.staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
        }
        return classInfo.getMetaClass();
    }

    public settings_8eirrmgj0jsr7ii0sropu5t84() {
        super();
        // Builds the call site cache up front, so run usually finds it ready.
        getCallSiteArray();
    }

    public Object run() {
        try {
            CallSite[] callSites = getCallSiteArray();
            String projectName = "chap01-literal-and-variable-lecture-source";
        
            // Slot 0 reads rootProject from this script, and the interceptor then sets that
            // object's name property to projectName.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(
                    projectName,
                    null,
                    callSites[0].callGroovyObjectGetProperty(this),
                    "name",
                    "settings_8eirrmgj0jsr7ii0sropu5t84");
        
            // Generated from:
            // rootProject.name = projectName
        
            return projectName;
        } catch (Throwable throwable) {
            // run declares no checked exceptions, so any throwable is rethrown unchecked.
            throw UncheckedException.throwAsUncheckedException(throwable);
        }
    }

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    private static void createCallSiteArrayNames(String[] names) {
        // The index must match callSites[0] in run.
        names[0] = "rootProject";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[1];
        createCallSiteArrayNames(names);
        return new CallSiteArray(settings_8eirrmgj0jsr7ii0sropu5t84.class, names);
    }

    // Cached softly; rebuilt when the reference has been cleared
    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // If the collector has cleared the reference, get returns null and a fresh instrumented
        // array replaces it.
        if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // Call sites are instrumented before they are cached, so every later lookup gets the
        // instrumented ones.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
