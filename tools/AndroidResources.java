/*
 * Prepares Android library resources for a build that links them with an external aapt process.
 * `main` reads two lists of AAR paths and unpacks each AAR: jars go into a class folder, and
 * `res/`, the manifest and `R.txt` go into a per-AAR folder whose XML `rewriteRes` rewrites in
 * place. It then runs `aapt package` over the app's and the libraries' `res/` folders. Next it
 * rebuilds each library's `R` from the library's own `R.txt` names and the ids that aapt assigned.
 * The shared `publicAndroidAttrs` set must be filled by `loadFrameworkAttrs` before any AAR is
 * unpacked, because the rewriting filters against it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step (generate-sources): unpacks the AARs that Maven leaves off the class path, rewrites
 * their res/ into the syntax that Debian's aapt (v1) reads, links them with the app's res/, and
 * writes the app's R, one R per library package and Robolectric's test_config.properties.
 * Arguments: project dir, build dir, app package.
 */
public class AndroidResources {
    /**
     * Framework resource package, passed to aapt both to dump its public attributes and as the
     * `-I` include when linking.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Project and build directories, set once from the arguments at the start of `main`;
     * `deleteTree` and the other helpers take their paths as parameters rather than reading these.
     */
    static Path base, target;
    /**
     * Names of framework attributes (without the `android:` prefix) that `rewriteRes` and
     * `rewriteStyleables` keep; every other `android:` attribute, item or styleable entry is
     * removed.
     */
    static Set<String> publicAndroidAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String appPackage = args[2];
        Path aarsDir = target.resolve("aars");
        Files.createDirectories(aarsDir);
        // Must run before `unpack`, since unpacking rewrites resources against the attribute set
        // this fills.
        loadFrameworkAttrs();
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = readList(target.resolve("test-aars.txt"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (Path aar : aars) {
            Path out = unpack(aar, aarsDir, target.resolve("classes"));
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // The first AAR seen for a package wins, and an empty `R.txt` never registers a
            // package.
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0)
                libraryRTxt.putIfAbsent(pkg, out.resolve("R.txt"));
        }
        // Test AARs only contribute classes and unpacked files; their `res` folders are never
        // passed to aapt.
        for (Path aar : testAars) unpack(aar, aarsDir, target.resolve("test-classes"));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Without an app manifest nothing is linked, but the AARs above have still been unpacked.
        if (!Files.exists(manifest)) return;
        Path rOut = target.resolve("generated-sources/r");
        // Cleared first so that `R.java` files from a previous run for packages no longer present
        // do not survive.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // `--output-text-symbols` makes aapt write its merged `R.txt` into `aarsDir`, which
        // `readSymbols` reads after the run.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
                "--non-constant-id", "--max-res-version", "30", "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", rOut.toString(), "--output-text-symbols", aarsDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--custom-package", appPackage));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's own `res` comes first among the `-S` folders, followed by each AAR `res` in
        // class-path order.
        cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // The command is saved as a space-joined line, so arguments containing spaces are not
        // quoted in this record.
        Files.writeString(aarsDir.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is drained fully before `waitFor`, so a chatty aapt cannot block on a full pipe;
        // it is printed only on failure.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> ids = new HashMap<>();
        Map<String, String> arrays = new HashMap<>();
        readSymbols(aarsDir.resolve("R.txt"), ids, arrays);
        int missing = 0;
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            // The app package is skipped because aapt's `-J` output already holds its `R`.
            if (lib.getKey().equals(appPackage)) continue;
            missing += writeLibraryR(lib.getKey(), lib.getValue(), ids, arrays, rOut);
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The empty last element gives the properties file a trailing newline; the assets entry is
        // written even when that folder does not exist.
        Files.writeString(config, String.join("\n",
                "android_merged_manifest=" + manifest,
                "android_merged_resources=" + base.resolve("src/main/res"),
                "android_merged_assets=" + assets,
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + appPackage, ""));
        System.out.println("[android-resources] " + resDirs.size() + " AAR res folders linked, R for " + appPackage
                + " + " + libraryRTxt.size() + " library packages (" + missing + " library symbols absent, set to 0)");
    }

    /**
     * Reads one line of paths joined by the platform path separator, e.g. "a.aar:b.aar" on Unix
     * gives two paths; a missing or blank file gives an empty list.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void loadFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Only "spec resource" lines for `android:attr` carrying exactly the flags value in the
        // pattern are collected, keyed by the bare attribute name.
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) publicAndroidAttrs.add(m.group(1));
            }
        }
        p.waitFor();
    }

    /** Unzips one AAR (classes into classesDir, the rest into aarsDir/name), once per AAR file. */
    static Path unpack(Path aar, Path aarsDir, Path classesDir) throws Exception {
        // Only a trailing `.aar` is stripped, e.g. "core-1.0.aar" becomes folder "core-1.0".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = aarsDir.resolve(name);
        Path stamp = out.resolve(".unpacked");
        Files.createDirectories(classesDir);
        // Both stamps are required, so wiping either the unpack folder or the class folder causes
        // a full re-unpack; the stamps are written last, so an interrupted unpack is redone.
        if (Files.exists(stamp) && Files.exists(classesDir.resolve(".aar-" + name))) return out;
        deleteTree(out);
        Files.createDirectories(out);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), classesDir);
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path f = out.resolve(n);
                    Files.createDirectories(f.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        // Resources are rewritten once, right after extraction; an already stamped AAR is not
        // rewritten again.
        if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"));
        Files.writeString(stamp, "");
        Files.writeString(classesDir.resolve(".aar-" + name), "");
        return out;
    }

    static void unzipJar(InputStream jar, Path dir) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // By `&&` binding tighter than `||`, directories are skipped and `META-INF/` entries
            // are skipped except `.kotlin_module` files.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            Path f = dir.resolve(e.getName());
            if (Files.exists(f)) continue; // the nearer dependency, earlier on the class path, wins
            Files.createDirectories(f.getParent());
            Files.copy(in, f);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A plain text search, so the first `package="..."` anywhere in the manifest is taken; no
        // match or no file yields null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- rewriting AAR resources into aapt v1 syntax ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*?>.*?</attr>", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    /**
     * Two passes over every XML file: the first gathers `<macro>` definitions from all `values*`
     * folders, the second rewrites each file.
     */
    static void rewriteRes(Path res) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Up to five substitution rounds resolve macros whose bodies name other macros; an
            // unknown macro is left as written, so the loop stops after five rounds.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            if (values) {
                text = MACRO.matcher(text).replaceAll("");
                // E.g. `<id name="x"/>` becomes `<item type="id" name="x"/>`.
                text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
                // E.g. `<dimen name="w">50%</dimen>` becomes `<item type="dimen" name="w"
                // format="fraction">50%</item>`.
                text = FRACTION.matcher(text).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                text = rewriteStyleables(text);
                Matcher m = ANDROID_ITEM.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(publicAndroidAttrs.contains(m.group(1)) ? m.group() : ""));
                m.appendTail(sb);
                text = sb.toString();
            } else {
                // Plain `@id/` references become `@+id/`, so the id is also declared by the file
                // that uses it.
                text = text.replace("\"@id/", "\"@+id/");
                Matcher m = ANDROID_ATTR.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(publicAndroidAttrs.contains(m.group(1)) ? m.group() : ""));
                m.appendTail(sb);
                text = sb.toString();
            }
            // Files are written only when something changed, and the write must come before
            // `extractInline`, which re-parses the file from disk.
            if (!text.equals(orig)) Files.writeString(f, text);
            if (!values && text.contains("aapt:attr")) extractInline(f);
        }
    }

    /**
     * Within each `declare-styleable`, the `android:` entries lose their `format`, non-public ones
     * are removed, and a repeated name keeps only its first occurrence; text between the entries
     * is preserved.
     */
    static String rewriteStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = NAME.matcher(a.group());
                // An entry without a name counts under the empty name, so a second nameless entry
                // in the same styleable is also dropped.
                String name = n.find() ? n.group(1) : "";
                String attr = a.group();
                if (name.startsWith("android:")) {
                    attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                    if (!publicAndroidAttrs.contains(name.substring(8))) attr = "";
                }
                if (!seen.add(name)) attr = "";
                a.appendReplacement(body, Matcher.quoteReplacement(attr));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Moves each inline <aapt:attr name="android:x"> into a file of its own and points x at it. */
    static void extractInline(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String baseName = file.getFileName().toString().replace(".xml", "");
        int[] counter = {0};
        extractFrom(doc.getDocumentElement(), file.getParent(), baseName, counter);
        write(doc, file);
    }

    static void extractFrom(Element el, Path dir, String baseName, int[] counter) throws Exception {
        NodeList children = el.getChildNodes();
        // The loop walks backwards because `removeChild` shortens the live `NodeList`; going
        // forward would skip the sibling after each removal.
        for (int i = children.getLength() - 1; i >= 0; i--) {
            Node n = children.item(i);
            if (!(n instanceof Element)) continue;
            Element child = (Element) n;
            if ("attr".equals(child.getLocalName()) && "http://schemas.android.com/aapt".equals(child.getNamespaceURI())) {
                Element content = null;
                // Only the first element child of the inline attribute becomes the new file's
                // root.
                for (Node c = child.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { content = (Element) c; break; }
                el.removeChild(child);
                if (content == null) continue;
                // E.g. the first inline attribute in `drawable-v24/ic.xml` goes to `ic__0.xml`;
                // the counter is taken before recursing, so nested ones get later numbers.
                String name = baseName + "__" + counter[0]++;
                Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element copy = (Element) sub.importNode(content, true);
                // The namespace is declared on the new root, which the moved element no longer
                // inherits from the old file.
                copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
                sub.appendChild(copy);
                extractFrom(copy, dir, baseName, counter);
                write(sub, dir.resolve(name + ".xml"));
                String attr = child.getAttribute("name");
                // The qualifier is dropped, so `drawable-v24` gives the reference
                // `@drawable/ic__0`.
                String folder = dir.getFileName().toString().split("-")[0];
                el.setAttribute(attr, "@" + folder + "/" + name);
            } else {
                extractFrom(child, dir, baseName, counter);
            }
        }
    }

    /**
     * Serialises with an identity transformer and default output settings.
     */
    static void write(Document doc, Path file) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(file.toFile()));
    }

    // ---- R classes for the library packages ----

    static void readSymbols(Path rTxt, Map<String, String> ids, Map<String, String> arrays) throws IOException {
        for (String line : Files.readAllLines(rTxt)) {
            // A limit of 4 keeps the value whole, e.g. "int[] styleable Foo { 0x1, 0x2 }" splits
            // into type, class "styleable", name "Foo" and "{ 0x1, 0x2 }"; the map key is
            // "styleable/Foo".
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String key = p[1] + "/" + p[2];
            if (p[0].equals("int[]")) arrays.put(key, p[3]); else ids.put(key, p[3]);
        }
    }

    /**
     * Keeps the library's own symbol names but takes their values from the merged app symbols. A
     * name aapt did not produce becomes 0 or `{ }` and is counted in the result.
     */
    static int writeLibraryR(String pkg, Path rTxt, Map<String, String> ids, Map<String, String> arrays, Path out) throws IOException {
        // A `TreeMap` emits the nested classes in name order; the fields keep the library's line
        // order.
        Map<String, StringBuilder> classes = new TreeMap<>();
        int missing = 0;
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String key = p[1] + "/" + p[2];
            StringBuilder sb = classes.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) {
                String v = arrays.get(key);
                if (v == null) { v = "{ }"; missing++; }
                sb.append("    public static int[] ").append(p[2]).append(" = ").append(v).append(";\n");
            } else {
                String v = ids.get(key);
                if (v == null) { v = "0"; missing++; }
                // The fields are not `final`, which matches `--non-constant-id`.
                sb.append("    public static int ").append(p[2]).append(" = ").append(v).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        src.append("}\n");
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
        return missing;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // The reverse path order puts children before their parents, so each directory is
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
