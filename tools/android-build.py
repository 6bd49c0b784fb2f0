#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (called by pom.xml in generate-sources).

sources: copies src/main/java to target/src-main, leaving out the files the pom lists.
aars:    unpacks every AAR's classes into target/classes and its res/ into target/aar/<name>.
res:     links src/main/res and the libraries' res with Debian's aapt 1 into target/resources.ap_,
         writes R.java for the app's packages and for each library package (values from the app's R.txt).
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def sources(excludes):
    dst = os.path.join(T, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    skip = {e.strip() for e in re.split(r"[\s,]+", excludes) if e.strip()}
    src = os.path.join(ROOT, "src/main/java")
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in skip:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def aars():
    files = sorted(glob.glob(os.path.join(T, "aar-files", "*.aar")))
    stamp = os.path.join(T, "aar", ".stamp")
    key = "\n".join(os.path.basename(f) for f in files)
    classes = os.path.join(T, "classes")
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(classes):
        return
    shutil.rmtree(os.path.join(T, "aar"), ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for f in files:
        name = os.path.basename(f)[:-4]
        out = os.path.join(T, "aar", name)
        with zipfile.ZipFile(f) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if n.startswith("META-INF/") and (n.endswith(".SF") or n.endswith(".RSA") or n == "META-INF/MANIFEST.MF"):
                            continue
                        z.extract(n, classes)
    open(stamp, "w").write(key)


# ---------- resources ----------

def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([-0-9.]+%p?)\s*</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r"<attr\s[^>]*name=\"android:[^>]*>",
                  lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def library_res():
    """Copies each library's res/ to target/aar-res/<name>, rewritten for aapt 1."""
    macros = {}
    libs = sorted(d for d in glob.glob(os.path.join(T, "aar", "*")) if os.path.isdir(d))
    for d in libs:
        for f in glob.glob(os.path.join(d, "res", "values*", "*.xml")):
            for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", open(f, encoding="utf-8").read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    out = []
    base = os.path.join(T, "aar-res")
    shutil.rmtree(base, ignore_errors=True)
    for d in libs:  # a library without res/ still needs its R class
        dst = os.path.join(base, os.path.basename(d)) if os.path.isdir(os.path.join(d, "res")) else None
        for sub, _, files in os.walk(os.path.join(d, "res")):
            rel = os.path.relpath(sub, os.path.join(d, "res"))
            for f in files:
                src = os.path.join(sub, f)
                os.makedirs(os.path.join(dst, rel), exist_ok=True)
                target = os.path.join(dst, rel, f)
                if f.endswith(".xml"):
                    text = open(src, encoding="utf-8").read()
                    if rel.startswith("values"):
                        text = rewrite_values(text, macros)
                    else:
                        text = re.sub(r"\"@id/", "\"@+id/", expand_macros(text, macros))
                    open(target, "w", encoding="utf-8").write(text)
                else:
                    shutil.copy2(src, target)
        manifest = os.path.join(d, "AndroidManifest.xml")
        pkg = re.search(r"package=\"([^\"]+)\"", open(manifest).read()) if os.path.exists(manifest) else None
        out.append((dst, pkg.group(1) if pkg else None, os.path.join(d, "R.txt")))
    return out


def framework_ext(android_all):
    """An extra 'android' package with the public attrs and colours newer than framework-res (API 29)."""
    out = os.path.join(T, "framework-ext")
    apk = os.path.join(out, "framework-ext.apk")
    if os.path.exists(apk):
        return apk
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"android:((?:attr|color)/[A-Za-z0-9_.]+)", dump))
    public, values = [], []
    for kind in ("attr", "color"):
        jp = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$" + kind],
                            capture_output=True, text=True).stdout
        for name, val in re.findall(r"public static final int (\w+) = (-?\d+);", jp):
            if kind + "/" + name in have:
                continue
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(val)))
            values.append('<attr name="%s"/>' % name if kind == "attr" else '<color name="%s">#ff000000</color>' % name)
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    open(os.path.join(out, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    while True:  # names that framework-res defines without listing them are dropped, then linked again
        open(os.path.join(out, "res", "values", "public.xml"), "w").write(
            "<resources>\n" + "\n".join(public) + "\n</resources>\n")
        open(os.path.join(out, "res", "values", "values.xml"), "w").write(
            "<resources>\n" + "\n".join(values) + "\n</resources>\n")
        r = subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                            "-S", os.path.join(out, "res"), "-I", FRAMEWORK, "-F", apk], capture_output=True, text=True)
        dup = set(re.findall(r"public resource \w+/(\w+) for included", r.stderr))
        if r.returncode == 0 or not dup:
            break
        public = [p for p in public if re.search(r'name="(\w+)"', p).group(1) not in dup]
        values = [v for v in values if re.search(r'name="(\w+)"', v).group(1) not in dup]
    if r.returncode != 0:
        sys.exit(r.stderr)
    return apk


def read_rtxt(path):
    vals = {}
    for line in open(path):
        p = line.rstrip("\n").split(" ", 3)
        if len(p) == 4:
            vals[(p[1], p[2])] = (p[0], p[3])
    return vals


def library_r(pkg, rtxts, app, gen):
    by_type = {}
    names = set()
    for rtxt in rtxts:
        names |= set(read_rtxt(rtxt))
    for typ, name in names:
        if (typ, name) in app:
            by_type.setdefault(typ, []).append((name, app[(typ, name)]))
    src = ["package %s;" % pkg, "public final class R {"]
    for typ in sorted(by_type):
        src.append("  public static final class %s {" % typ)
        for name, (jt, val) in sorted(by_type[typ]):
            src.append("    public static %s %s = %s;" % (jt, name, val))
        src.append("  }")
    src.append("}")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(src) + "\n")


def res(android_all, app_pkg, extra):
    libs = library_res()
    ext = framework_ext(android_all)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    sym = os.path.join(T, "r-txt")
    os.makedirs(sym, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for d, _, _ in libs:
        if d and os.path.isdir(d):
            cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-I", ext, "-J", gen, "--output-text-symbols", sym,
            "--extra-packages", extra, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    err = "\n".join(l for l in r.stderr.splitlines() if "is beyond type entryCount" not in l)
    if r.returncode != 0:
        sys.stderr.write(err + "\n")
        sys.exit(r.returncode)
    app = read_rtxt(os.path.join(sym, "R.txt"))
    own = {app_pkg} | set(extra.split(":"))
    packages = {}
    for _, pkg, rtxt in libs:
        if pkg and pkg not in own and os.path.exists(rtxt):
            packages.setdefault(pkg, []).append(rtxt)
    for pkg, rtxts in packages.items():
        library_r(pkg, rtxts, app, gen)


if __name__ == "__main__":
    step = sys.argv[1]
    if step == "sources":
        sources(" ".join(sys.argv[2:]))
    elif step == "aars":
        aars()
    elif step == "res":
        res(sys.argv[2], sys.argv[3], sys.argv[4])
