#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for, run by pom.xml in generate-sources.

1. Unpacks the classes of every AAR dependency (classes.jar, libs/*.jar) into the output folders,
   which are always on the compile and test class paths (test-scope AARs into test-classes).
2. Links the resources with Debian's aapt2 against framework-res.apk: the app's src/main/res over
   the AARs' res folders (rewritten where Debian's aapt2 2.19 can't read them), src/main/assets,
   src/main/AndroidManifest.xml. Writes the resource apk that Robolectric reads, the app's R, and
   an R for each library package (from its R.txt, with the linked ids).
3. Checks that every id the first commit's R classes give keeps its value in the linked table.
4. Copies the sources that compile into OUT/app-src, OUT/stubs-src, OUT/test-src and
   OUT/server-src: all of src/main/java, stubs/java, src/test/java and stubs/server/java but the
   files named in the excluded list (paths from the project's root) and the R classes that the
   linked R replaces.

Usage: python3 tools/android.py --out target --excluded build-excluded.txt
"""
import argparse
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs", "java")
TESTS = os.path.join(ROOT, "src", "test", "java")
SERVER = os.path.join(ROOT, "stubs", "server", "java")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "in.calnoria"

# R classes of the first commit: the linked R replaces them (their ids are checked, not compiled).
GIVEN_R = [os.path.join("src", "main", "java", p) for p in
           [os.path.join("in", "calnoria", "R.java")] +
           [os.path.join("in", "calnoria", "R.%d.java" % n) for n in range(2, 19)] +
           [os.path.join("com", "evrevan", "R.java"),
            os.path.join("com", "normevik", "umangwebview", "R.java"),
            os.path.join("com", "example", "hoinprinterlib", "R.java")]]
# Packages whose code imports an R that no source holds: each gets a copy of the app's R.
EXTRA_R_PACKAGES = ["com.evrevan", "com.normevik.umangwebview", "com.example.hoinprinterlib",
                    "com.raltevan.sdk", "com.ralvario.finosdk", "com.zennetia.android.sdk.vidus",
                    "com.zennetia.android.sdk.scanid", "com.rennetix.lib", "io.evdezo"]
# Hilt's key-module factories that dagger-compiler writes again ("Attempt to recreate a file").
REGENERATED = [os.path.join("src", "main", "java", "spice", "mudra", "activity", "viewmodel",
                            "DashboardVM_HiltModules_KeyModule_ProvideFactory.java"),
               os.path.join("src", "main", "java", "spice", "mudra", "grahakApp", "viewModel",
                            "GrahakVM_HiltModules_KeyModule_ProvideFactory.java")]


def log(msg):
    print("[android] " + msg, flush=True)


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        raise SystemExit("[android] failed: " + " ".join(cmd[:3]) + " ...")
    return p.stdout


def dependencies(out):
    """(scope, path) of each resolved artifact, in the pom's order."""
    deps = []
    for line in open(os.path.join(out, "dependencies.txt"), encoding="utf-8"):
        line = line.strip().split(" -- ")[0]
        parts = line.split(":")
        if len(parts) >= 6 and parts[2] == "aar":
            deps.append((parts[4], ":".join(parts[5:]), parts[0] + ":" + parts[1]))
    return deps


def unpack_classes(out, aars):
    for scope, path, name in aars:
        dest = os.path.join(out, "test-classes" if scope == "test" else "classes")
        mark = os.path.join(dest, ".aar", name.replace(":", "_"))
        if os.path.exists(mark):
            continue
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    tmp = os.path.join(out, "aar-tmp.jar")
                    with open(tmp, "wb") as f:
                        f.write(aar.read(entry))
                    with zipfile.ZipFile(tmp) as jar:
                        for cls in jar.namelist():
                            # classes, and the .kotlin_module files that let kotlinc see top-level functions
                            if (cls.endswith(".class") and not cls.startswith("META-INF/")) or \
                                    cls.endswith(".kotlin_module"):
                                jar.extract(cls, dest)
                    os.remove(tmp)
        os.makedirs(os.path.dirname(mark), exist_ok=True)
        open(mark, "w").close()


# ---- library res rewrites for Debian's aapt2 (API 29 framework) ----

def fix_values(text):
    # <id name="x"/> is not known to aapt2 2.19
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # percentages as dimens
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    # android: attrs in styleables must not redefine a format
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    # android:lStar is newer than API 29: a local attr stands in
    text = text.replace('name="android:lStar"', 'name="lStar"')
    return text


def expand_macros(res_dir):
    macros = {}
    for root, _, files in os.walk(res_dir):
        for f in files:
            p = os.path.join(root, f)
            if f.endswith(".xml") and "values" in os.path.basename(root):
                text = open(p, encoding="utf-8").read()
                for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                if "<macro" in text:
                    text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', "", text)
                    open(p, "w", encoding="utf-8").write(text)
    return macros


def prepare_library_res(src_res, dest_res):
    shutil.rmtree(dest_res, ignore_errors=True)
    for folder in sorted(os.listdir(src_res)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            continue
        shutil.copytree(os.path.join(src_res, folder), os.path.join(dest_res, folder))
    macros = expand_macros(dest_res)
    for root, _, files in os.walk(dest_res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            new = text
            for name, value in macros.items():
                new = new.replace("@macro/" + name, value)
            if os.path.basename(root).startswith("values"):
                new = fix_values(new)
            else:
                new = re.sub(r'@id/', '@+id/', new) if os.path.basename(root).startswith("layout") else new
                new = new.replace("android:lStar", "app:lStar")
                if "app:lStar" in new and "xmlns:app=" not in new:
                    new = re.sub(r"(<\w+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', new, count=1)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
    # a local lStar attr for the rewritten uses
    os.makedirs(os.path.join(dest_res, "values"), exist_ok=True)
    with open(os.path.join(dest_res, "values", "lstar_attr.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                '  <attr name="lStar" format="float"/>\n</resources>\n')


def library_manifest_package(aar_path):
    with zipfile.ZipFile(aar_path) as aar:
        text = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
    m = re.search(r'package="([^"]+)"', text)
    return m.group(1) if m else None


def compile_res(out, aars):
    """aapt2 compile each library's res and the app's; returns the flat zips, libraries first."""
    flats, packages = [], []
    os.makedirs(os.path.join(out, "res"), exist_ok=True)
    for scope, path, name in aars:
        if scope == "test":
            continue
        key = name.replace(":", "_")
        base = os.path.join(out, "aars", key)
        zip_out = os.path.join(out, "res", key + ".zip")
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
            pkg = library_manifest_package(path)
            rtxt = aar.read("R.txt").decode("utf-8") if "R.txt" in names else ""
            if not os.path.exists(zip_out) and has_res:
                shutil.rmtree(base, ignore_errors=True)
                for n in names:
                    if n.startswith("res/"):
                        aar.extract(n, os.path.join(base, "raw"))
        if pkg:
            packages.append((pkg, rtxt))
        if not has_res:
            continue
        if not os.path.exists(zip_out):
            prepare_library_res(os.path.join(base, "raw", "res"), os.path.join(base, "res"))
            run(["aapt2", "compile", "--dir", os.path.join(base, "res"), "-o", zip_out])
        flats.append(zip_out)
    app_zip = os.path.join(out, "res", "app.zip")
    stamp = tree_stamp(RES)
    stamp_file = app_zip + ".stamp"
    if not (os.path.exists(app_zip) and os.path.exists(stamp_file) and open(stamp_file).read() == stamp):
        if os.path.exists(app_zip):
            os.remove(app_zip)
        run(["aapt2", "compile", "--dir", RES, "-o", app_zip])
        open(stamp_file, "w").write(stamp)
    return flats, app_zip, packages


def tree_stamp(path):
    h = hashlib.sha1()
    for root, dirs, files in os.walk(path):
        dirs.sort()
        for f in sorted(files):
            p = os.path.join(root, f)
            st = os.stat(p)
            h.update(("%s %d %d\n" % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def link(out, flats, app_zip):
    apk = os.path.join(out, "resources.apk")
    rdir = os.path.join(out, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", MANIFEST,
           "--auto-add-overlay", "--no-version-vectors", "--java", rdir,
           "--output-text-symbols", os.path.join(out, "R.txt")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    # an overlay wins over what comes before it: dependencies first, the app last
    for z in reversed(flats):
        cmd += ["-R", z]
    cmd += ["-R", app_zip]
    run(cmd)
    return apk, rdir


def read_rtxt(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(rdir, package, entries):
    """entries: {(type, name): (javatype, value)}; library R fields are not final, as AGP writes them."""
    by_type = {}
    for (t, name), (jt, value) in entries.items():
        by_type.setdefault(t, []).append((name, jt, value))
    lines = ["/* R of " + package + ", written by tools/android.py from the linked resources. */",
             "package " + package + ";", "", "public final class R {"]
    for t in sorted(by_type):
        lines.append("  public static final class " + t + " {")
        for name, jt, value in sorted(by_type[t]):
            if jt == "int[]":
                lines.append("    public static int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(rdir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def library_rs(out, rdir, packages):
    table = read_rtxt(os.path.join(out, "R.txt"))
    done = {APP_PACKAGE}
    for pkg, rtxt in packages:
        if pkg in done or not rtxt:
            continue
        done.add(pkg)
        entries = {}
        for line in rtxt.splitlines():
            parts = line.split(" ", 3)
            if len(parts) != 4:
                continue
            key = (parts[1], parts[2])
            found = table.get(key) or table.get((key[0], key[1].replace("_android_lStar", "_lStar")))
            if found:
                entries[key] = found
        write_r(rdir, pkg, entries)
    for pkg in EXTRA_R_PACKAGES:
        write_r(rdir, pkg, table)


def check_given_ids(out):
    """Every name of the first commit's R classes keeps its given id in the linked table."""
    table = read_rtxt(os.path.join(out, "R.txt"))
    ints = {}
    for (t, name), (jt, value) in table.items():
        if jt == "int":
            ints[(t, name)] = int(value, 0)
    bad = []
    for rel in GIVEN_R:
        cls = None
        for line in open(os.path.join(ROOT, rel), encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                cls = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);", line)
            if m and cls and cls != "styleable":
                name, value = m.group(1), int(m.group(2), 0)
                got = ints.get((cls, name))
                if got != value:
                    bad.append("%s %s.%s: given 0x%08x, linked %s" % (rel, cls, name, value & 0xffffffff,
                                                                      "none" if got is None else "0x%08x" % got))
    if bad:
        sys.stderr.write("\n".join(bad[:50]) + "\n")
        raise SystemExit("[android] %d given ids differ from the linked table" % len(bad))
    log("given ids kept")


def robolectric_config(out, apk):
    d = os.path.join(out, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, APP_PACKAGE))


def excluded_files(path):
    out = set()
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                out.add(line.split("\t")[0])
    return out


def copy_sources(out, excluded):
    skip = excluded | set(GIVEN_R) | set(REGENERATED)
    n = 0
    for src, name in ((SRC, "app-src"), (STUBS, "stubs-src"), (TESTS, "test-src"), (SERVER, "server-src")):
        dest = os.path.join(out, name)
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        for root, _, files in os.walk(src):
            for f in files:
                if not (f.endswith(".java") or f.endswith(".kt")):
                    continue
                p = os.path.join(root, f)
                if os.path.relpath(p, ROOT) in skip:
                    continue
                d = os.path.join(dest, os.path.dirname(os.path.relpath(p, src)))
                os.makedirs(d, exist_ok=True)
                os.link(p, os.path.join(d, f))
                n += 1
    log("%d source files in the build, %d left out" % (n, len(excluded)))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--out", required=True)
    ap.add_argument("--excluded", required=True)
    a = ap.parse_args()
    out = os.path.abspath(a.out)
    aars = [d for d in dependencies(out)]
    # no class compiled by an earlier run may stay: a file left out since must not still be found
    for d in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(out, d), ignore_errors=True)
    unpack_classes(out, aars)
    flats, app_zip, packages = compile_res(out, aars)
    apk, rdir = link(out, flats, app_zip)
    library_rs(out, rdir, packages)
    check_given_ids(out)
    robolectric_config(out, apk)
    copy_sources(out, excluded_files(a.excluded))


if __name__ == "__main__":
    main()
