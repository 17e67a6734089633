// Android build step for a plain Maven project, run by gmavenplus-plugin (goal "execute")
// in the generate-sources phase.  It needs nothing but the JDK, Groovy and Debian's aapt.
//
//  1. Unpacks every resolved AAR (direct or transitive, type "aar") into target/aar/ and
//     adds its classes.jar (and libs/*.jar) to the project as a system-scoped dependency,
//     then makes Maven re-resolve, so javac, kotlinc and surefire all see those classes.
//  2. Compiles android-sdk-extra/ (API 30-35 public android symbols at their real ids)
//     into target/android/android-sdk-extra.apk with `aapt package -x`.
//  3. Runs aapt once over src/main/res + every AAR's res/ (dependents before their
//     dependencies; AAR res first rewritten from aapt2 to aapt v1 syntax, see sanitize) to
//     produce R.java for the app package, R.txt and target/android/resources.ap_; then writes
//     an R class for every library package from that library's R.txt and the app's values.
//  4. Writes com/android/tools/test_config.properties for Robolectric (binary resources).
//
// Properties (pom <properties> or -D): android.aapt, android.frameworkRes,
// android.minSdk, android.targetSdk.

import org.apache.maven.model.Dependency
import org.apache.maven.model.Resource
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

def prop = { String k, String dflt -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k, dflt) }
def say = { String m -> log.info('[android] ' + m) }

File basedir = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'android'); work.mkdirs()
String aapt = prop('android.aapt', 'aapt')
String frameworkRes = prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
String minSdk = prop('android.minSdk', '23')
String targetSdk = prop('android.targetSdk', '35')
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(basedir, 'src/main/res')
File appAssets = new File(basedir, 'src/main/assets')
File sdkExtra = new File(basedir, 'android-sdk-extra')

def xml = { File f -> def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = false; dbf.newDocumentBuilder().parse(f).documentElement }
def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    int rc = p.waitFor()
    // aapt prints harmless "ResTable_typeSpec entry count inconsistent" / "entry index beyond"
    // warnings because android-sdk-extra.apk shares package id 0x01 with framework-res.apk
    def noise = ~/(entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource #01)/
    out.readLines().findAll { !(it =~ noise) && it.trim() }.each { log.warn('[aapt] ' + it) }
    if (rc != 0) throw new RuntimeException("command failed (exit ${rc}): ${cmd.join(' ')}")
}

// ------------------------------------------- AAR res written for aapt2 -> aapt (v1) syntax
// AARs ship raw resource XML that only aapt2 (AGP) is required to understand.  Rewrites, in
// the unpacked copy only:
//  * <id name="x"/>                                   -> <item type="id" name="x"/>
//  * <attr name="android:x" format="..."/> in a styleable -> format dropped (aapt v1 would
//    take it as a second definition: 'Attribute "android:x" has already been defined')
//  * <macro name="m">v</macro> + @macro/m             -> v inlined, macro removed
//  * attribute value "@id/x" in layouts etc.           -> "@+id/x" (forward references)
//  * <dimen name="d">30%</dimen>                        -> <item type="dimen" format="fraction" name="d">30%</item>
//  * <aapt:attr name="android:a"><child/></aapt:attr> -> child moved to its own file
//    <name>__aapt_<n>.xml next to the parent file, parent gets android:a="@type/<name>__aapt_<n>"
String SANITIZER = ' sanitizer-v4'   // bump to re-unpack after changing sanitize
def sanitize
sanitize = { File res ->
    if (!res.directory) return
    List<File> xmls = []
    res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) xmls << it }
    Map<String, String> macros = [:]
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { File f ->
        String t = f.getText('UTF-8'), o = t
        t = t.replaceAll(/<id(\s[^>]*?)\s*\/>/, '<item type="id"$1/>')
        t = t.replaceAll(/<id(\s[^>]*?)>\s*<\/id>/, '<item type="id"$1/>')
        t = t.replaceAll(/<dimen(\s+name="[^"]+")\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction"$1>$2</item>')
        t = t.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
            block.replaceAll(/<attr(\s[^>]*?)\/>/) { String all, String attrs ->
                attrs.contains('"android:') ? '<attr' + attrs.replaceAll(/\s+format="[^"]*"/, '') + '/>' : all
            }
        }
        t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>\s*/) { String all, String n, String v -> macros[n] = v.trim(); '' }
        if (t != o) f.setText(t, 'UTF-8')
    }
    // aapt2 accepts forward references "@id/x" before "@+id/x"; aapt (v1) does not
    xmls.findAll { !it.parentFile.name.startsWith('values') }.each { File f ->
        String t = f.getText('UTF-8')
        if (t.contains('"@id/')) f.setText(t.replace('"@id/', '"@+id/'), 'UTF-8')
    }
    if (macros) {
        for (int i = 0; i < 5; i++) macros.each { k, v -> if (v.startsWith('@macro/')) macros[k] = macros[v.substring(7)] ?: v }
        xmls.each { File f ->
            String t = f.getText('UTF-8')
            if (t.contains('@macro/')) f.setText(t.replaceAll(/@macro\/(\w+)/) { String all, String n -> macros[n] ?: all }, 'UTF-8')
        }
    }
    String AAPT = 'http://schemas.android.com/aapt', ANDROID = 'http://schemas.android.com/apk/res/android'
    xmls.findAll { !it.parentFile.name.startsWith('values') && it.getText('UTF-8').contains(AAPT) }.each { File f ->
        def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
        def doc = dbf.newDocumentBuilder().parse(f)
        def tf = javax.xml.transform.TransformerFactory.newInstance()
        String base = f.name[0..-5], type = f.parentFile.name.split('-')[0]
        int n = 0
        while (true) {
            def nodes = doc.getElementsByTagNameNS(AAPT, 'attr')
            if (nodes.length == 0) break
            def inline = nodes.item(nodes.length - 1)            // innermost-last: document order
            def child = (0..<inline.childNodes.length).collect { inline.childNodes.item(it) }.find { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE }
            String resName = "${base}__aapt_${n++}"
            if (child != null) {
                def out = javax.xml.parsers.DocumentBuilderFactory.newInstance().with { namespaceAware = true; it }.newDocumentBuilder().newDocument()
                def copy = out.importNode(child, true)
                copy.setAttributeNS('http://www.w3.org/2000/xmlns/', 'xmlns:android', ANDROID)
                out.appendChild(copy)
                new File(f.parentFile, resName + '.xml').withOutputStream { os ->
                    tf.newTransformer().transform(new javax.xml.transform.dom.DOMSource(out), new javax.xml.transform.stream.StreamResult(os))
                }
            }
            String attrName = inline.getAttribute('name')               // e.g. android:animation
            def parent = inline.parentNode
            if (child != null) {
                if (attrName.startsWith('android:')) parent.setAttributeNS(ANDROID, attrName, "@${type}/${resName}")
                else parent.setAttribute(attrName, "@${type}/${resName}")
            }
            parent.removeChild(inline)
        }
        f.withOutputStream { os -> tf.newTransformer().transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(os)) }
    }
}

// ------------------------- 0. src/main/java's top folders as source roots, but those left out
// (kotlinc compiles every .kt under a root, whatever the compiler's excludes say)
File javaDir = new File(basedir, 'src/main/java')
Set<String> leftOut = prop('android.sourceFoldersLeftOut', '').split(',')*.trim().findAll { it } as Set
if (project.compileSourceRoots.remove(javaDir.path)) {
    javaDir.listFiles().findAll { it.directory && !(it.name in leftOut) }.sort().each { project.addCompileSourceRoot(it.path) }
}
// stand-ins for outside code that no registry serves (see the README)
File stubsDir = new File(basedir, 'stubs/android')
if (stubsDir.directory) project.addCompileSourceRoot(stubsDir.path)

// ---------------------------------------------------------------- 1. AARs -> class path
def aars = project.artifacts.findAll { it.type == 'aar' }
Map<String, File> dirOf = [:]
aars.each { a ->
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked-from')
    if (!stamp.exists() || stamp.text != a.file.absolutePath + SANITIZER || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                File f = new File(dir, e.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { o -> z.getInputStream(e).withCloseable { i -> o << i } }
            }
        }
        if (!new File(dir, 'classes.jar').exists()) {       // resource-only AAR: give it an empty jar
            new java.util.jar.JarOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
        }
        sanitize(new File(dir, 'res'))
        stamp.text = a.file.absolutePath + SANITIZER
    }
    dirOf["${a.groupId}:${a.artifactId}".toString()] = dir
    def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }.sort()
    jars.eachWithIndex { File j, int i ->
        def d = new Dependency()
        d.groupId = a.groupId
        d.artifactId = a.artifactId
        d.version = a.version
        d.type = 'jar'
        d.classifier = i == 0 ? 'classes' : 'libs' + i
        d.scope = 'system'
        d.systemPath = j.absolutePath
        project.model.addDependency(d)
    }
}
// Forget the resolved dependency set: Maven then re-resolves (now with the system-scoped
// classes.jar files) before the next mojo that needs dependencies (kotlin/javac/surefire).
project.dependencyArtifacts = null
say "${aars.size()} AARs unpacked and put on the compile/test class path"

// ------------------------------------------ order res dirs: dependents before dependencies
Map<String, List<String>> depsOf = [:]
aars.each { a ->
    File pom = new File(a.file.parentFile, "${a.artifactId}-${a.version}.pom")
    List<String> ds = []
    if (pom.exists()) {
        def deps = xml(pom).getElementsByTagName('dependency')
        for (int i = 0; i < deps.length; i++) {
            def d = deps.item(i)
            def g = d.getElementsByTagName('groupId').item(0)?.textContent?.trim()
            def n = d.getElementsByTagName('artifactId').item(0)?.textContent?.trim()
            if (g && n && dirOf.containsKey("${g}:${n}".toString())) ds << "${g}:${n}".toString()
        }
    }
    depsOf["${a.groupId}:${a.artifactId}".toString()] = ds
}
List<String> postOrder = []
Set<String> seen = [] as Set
def visit
visit = { String ga -> if (seen.add(ga)) { depsOf[ga].each { visit(it) }; postOrder << ga } }
depsOf.keySet().sort().each { visit(it) }
List<String> resOrder = postOrder.reverse()                 // highest-level library first

// --------------------------------------------------------- 2. API 30-35 android symbols
File extraApk = new File(work, 'android-sdk-extra.apk')
if (!extraApk.exists() || extraApk.lastModified() < new File(sdkExtra, 'res/values/public.xml').lastModified()) {
    run([aapt, 'package', '-f', '-x', '-M', new File(sdkExtra, 'AndroidManifest.xml').path,
         '-S', new File(sdkExtra, 'res').path, '-F', extraApk.path])
}

// Library R classes, like the Android Gradle plugin does it: for each library package, the
// symbols listed in the library's own R.txt, with the values aapt gave them in the app's
// R.txt.  (aapt --extra-packages would work too, but writes a full copy of the app's R - 2.6 MB
// of source per package here - for every library package, which makes javac much slower.)
def writeLibraryRClasses = { File appRTxt, File outDir, List<File> libDirs, String appPkg ->
    Map<String, String> value = [:]                 // "type name" -> value text
    appRTxt.eachLine { String l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.+)$/
        if (m) value[m[0][2] + ' ' + m[0][3]] = m[0][4]
    }
    Map<String, Map<String, Set<String>>> byPkg = [:]    // package -> type -> names
    int missing = 0
    libDirs.each { File dir ->
        File rtxt = new File(dir, 'R.txt')
        if (!rtxt.exists() || rtxt.length() == 0) return
        String pkg = xml(new File(dir, 'AndroidManifest.xml')).getAttribute('package')
        if (!pkg || pkg == appPkg) return
        def types = byPkg.computeIfAbsent(pkg) { [:] }
        rtxt.eachLine { String l ->
            def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m) return
            if (value.containsKey(m[0][2] + ' ' + m[0][3])) types.computeIfAbsent(m[0][2]) { new TreeSet<String>() } << m[0][3]
            else missing++
        }
    }
    byPkg.each { String pkg, Map<String, Set<String>> types ->
        File f = new File(outDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.withWriter('UTF-8') { w ->
            w << "/* generated by build/android.groovy from the library's R.txt and the app's R.txt */\n"
            w << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
            types.keySet().sort().each { String type ->
                w << "    public static final class ${type} {\n        private ${type}() {}\n"
                types[type].each { String name ->
                    String v = value[type + ' ' + name]
                    if (v.startsWith('{')) w << "        public static final int[] ${name} = ${v};\n"
                    else w << "        public static final int ${name} = ${v};\n"
                }
                w << "    }\n"
            }
            w << "}\n"
        }
    }
    if (missing) log.warn("[android] ${missing} library R.txt symbols have no resource in the app's R.txt (left out)")
    byPkg.size()
}

// ------------------------------------------------------------------ 3. aapt over all res
List<File> resDirs = [appRes] + resOrder.collect { new File(dirOf[it], 'res') }.findAll { it.directory }
List<File> assetDirs = ([appAssets] + resOrder.collect { new File(dirOf[it], 'assets') }).findAll { it.directory }
String appPackage = xml(manifest).getAttribute('package')

File genDir = new File(target, 'generated-sources/aapt')
File apk = new File(work, 'resources.ap_')
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
    '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
    '-M', manifest.path,
    '-I', extraApk.path, '-I', frameworkRes,          // extra FIRST: see android-sdk-extra notes
    '-J', genDir.path, '--output-text-symbols', work.path, '-F', apk.path]
String extraPackages = prop('android.extraPackages', '')
if (extraPackages) cmd += ['--extra-packages', extraPackages]
resDirs.each { cmd += ['-S', it.path] }
assetDirs.each { cmd += ['-A', it.path] }

// up-to-date check: same command line and no input newer than the APK
File cmdFile = new File(work, 'aapt-command.txt')
long newest = 0L
([manifest, extraApk] + resDirs + assetDirs).each { File f ->
    if (f.directory) f.eachFileRecurse(groovy.io.FileType.FILES) { newest = Math.max(newest, it.lastModified()) }
    else newest = Math.max(newest, f.lastModified())
}
if (apk.exists() && genDir.directory && cmdFile.exists() && cmdFile.text == cmd.join('\n') && apk.lastModified() >= newest) {
    say 'resources up to date'
} else {
    genDir.deleteDir(); genDir.mkdirs()
    long t0 = System.currentTimeMillis()
    run(cmd)
    int libPackages = writeLibraryRClasses(new File(work, 'R.txt'), genDir, resOrder.collect { dirOf[it] }, appPackage)
    cmdFile.text = cmd.join('\n')
    say "aapt: ${resDirs.size()} res dirs, R for ${appPackage} + ${libPackages} library packages, ${System.currentTimeMillis() - t0} ms"
}
project.addCompileSourceRoot(genDir.path)

// BuildConfig of the app package, as the Android build writes it
def man = xml(manifest)
File buildConfig = new File(genDir, appPackage.replace('.', '/') + '/BuildConfig.java')
buildConfig.parentFile.mkdirs()
buildConfig.text = """/* generated by build/android.groovy from AndroidManifest.xml */
package ${appPackage};

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "${appPackage}";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = ${man.getAttribute('android:versionCode') ?: '1'};
    public static final String VERSION_NAME = "${man.getAttribute('android:versionName') ?: ''}";
}
"""

// --------------------------------------------------------- 4. Robolectric configuration
File trDir = new File(target, 'generated-test-resources/android')
File cfg = new File(trDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p.setProperty('android_merged_manifest', manifest.absolutePath)
p.setProperty('android_resource_apk', apk.absolutePath)
p.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { w -> p.store(w, 'generated by build/android.groovy') }
def r = new Resource(); r.directory = trDir.path
project.addTestResource(r)
