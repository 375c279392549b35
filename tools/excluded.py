#!/usr/bin/env python3
"""Finds the source files that don't compile yet and writes them to build-excluded.txt.

It runs `mvn test` over and over (`mvn test-compile` with --no-tests): each round, every .kt or
.java file that kotlinc or javac reports an error in is left out, until the rest compiles (a file
left out can make others fail, so it takes several rounds). Once it does, the same build runs the
tests, and each test class that fails (most need a class that is itself left out) is left out
too, until they pass. Each line of the list is a path from the project's root (under
src/main/java, stubs/java, src/test/java or stubs/server/java), then, after '#', the first error
that keeps it out. The README's section "Files left out" is rewritten from
the list.

Usage: python3 tools/excluded.py [--out DIR] [--start LIST] [--list build-excluded.txt]
  --start LIST  begin from the files in LIST instead of from none (quicker when only a few
                files changed; a file that compiles again is only found when starting from none)
"""
import argparse
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
README = os.path.join(ROOT, "README.md")
BEGIN, END = "<!-- excluded:begin -->", "<!-- excluded:end -->"

KOTLIN_ERR = re.compile(r"^\[ERROR\] file://(\S+?\.kt):(\d+):(\d+) (.*)$")
JAVA_ERR = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$")


def read_list(path):
    items = {}
    if path and os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            if line.strip() and not line.startswith("#"):
                rel, _, why = line.partition("#")
                items[rel.strip()] = why.strip()
    return items


def write_list(path, items):
    with open(path, "w", encoding="utf-8") as f:
        f.write("# Source files left out of both compilers, each with the first\n"
                "# error that keeps it out. Written by tools/excluded.py; see README.md.\n")
        for rel in sorted(items):
            f.write("%s  # %s\n" % (rel, items[rel]))


def build_once(out, listfile, tests):
    """One build; with tests, Maven goes on to run them (failures don't fail it) once all compiles."""
    cmd = ["mvn", "-B", "test-compile", "-Dout=" + out, "-Dexcluded=" + listfile]
    if tests:
        shutil.rmtree(os.path.join(out, "surefire-reports"), ignore_errors=True)
        cmd = ["mvn", "-B", "test", "-Dout=" + out, "-Dexcluded=" + listfile, "-Dmaven.test.failure.ignore=true"]
    p = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    return p.returncode == 0, p.stdout + p.stderr


def failing_tests(out):
    """Test classes whose run had failures or errors, from surefire's reports: path -> first message."""
    failed = {}
    for report in glob.glob(os.path.join(out, "surefire-reports", "TEST-*.xml")):
        suite = ET.parse(report).getroot()
        for case in suite.iter("testcase"):
            bad = case.find("failure")
            if bad is None:
                bad = case.find("error")
            if bad is None:
                continue
            cls = case.get("classname") or suite.get("name")
            base = os.path.join("src", "test", "java", *cls.split("."))
            rel = next((base + ext for ext in (".java", ".kt")
                        if os.path.exists(os.path.join(ROOT, base + ext))), None)
            if rel:
                msg = (bad.get("message") or bad.get("type") or "").splitlines()
                failed.setdefault(rel, "test fails: " + (msg[0] if msg else "")[:200])
    return failed


def errors(output, out):
    roots = [(os.path.join(out, "app-src") + os.sep, "src/main/java/"),
             (os.path.join(out, "stubs-src") + os.sep, "stubs/java/"),
             (os.path.join(out, "test-src") + os.sep, "src/test/java/"),
             (os.path.join(out, "server-src") + os.sep, "stubs/server/java/")]
    found, foreign = {}, []
    lines = output.splitlines()
    for i, line in enumerate(lines):
        m = KOTLIN_ERR.match(line) or JAVA_ERR.match(line)
        if not m:
            continue
        path, msg = m.group(1), m.group(4)
        # javac puts the symbol on the next lines
        if i + 1 < len(lines) and "symbol:" in lines[i + 1]:
            msg += " (" + lines[i + 1].replace("[ERROR]", "").strip() + ")"
        for prefix, rel in roots:
            if path.startswith(prefix):
                found.setdefault(rel + path[len(prefix):], "%s:%s: %s" % (m.group(2), m.group(3), msg))
                break
        else:
            foreign.append(line)
    return found, foreign


def reason_key(why):
    m = re.search(r"Unresolved reference '([^']+)'", why) or \
        re.search(r"symbol:\s+(?:class|variable|method)\s+(\w+)", why) or \
        re.search(r"package ([\w.]+) does not exist", why)
    if m:
        return "needs `%s`, which is absent or left out" % m.group(1)
    if why.startswith("test fails"):
        return "test classes that fail while what they test is left out"
    if "Redeclaration" in why or "duplicate class" in why or "Conflicting" in why:
        return "declares again a class that another file (a piece A.N) declares"
    return "other compile errors"


def write_readme(items):
    if not os.path.exists(README):
        return
    text = open(README, encoding="utf-8").read()
    if BEGIN not in text:
        return
    groups = defaultdict(list)
    for rel, why in items.items():
        groups[reason_key(why)].append(rel)
    parts = [BEGIN, "", "%d files are left out. Why, grouped by the first error each one shows "
             "(build-excluded.txt gives the error itself, with its line):" % len(items), ""]
    for key in sorted(groups, key=lambda k: (-len(groups[k]), k)):
        parts.append("- %s (%d): %s" % (key, len(groups[key]),
                                         ", ".join("`%s`" % r for r in sorted(groups[key]))))
    parts += ["", END]
    start, end = text.index(BEGIN), text.index(END) + len(END)
    with open(README, "w", encoding="utf-8") as f:
        f.write(text[:start] + "\n".join(parts) + text[end:])


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--out", default=os.path.join(ROOT, "target"))
    ap.add_argument("--start")
    ap.add_argument("--list", default=os.path.join(ROOT, "build-excluded.txt"))
    ap.add_argument("--no-tests", action="store_true", help="only compile; don't leave out failing test classes")
    a = ap.parse_args()
    out = os.path.abspath(a.out)
    items = read_list(a.start) if a.start else {}
    work = os.path.join(out, "excluded-work.txt")
    os.makedirs(out, exist_ok=True)
    for round_no in range(1, 100):
        write_list(work, items)
        ok, output = build_once(out, work, not a.no_tests)
        with open(os.path.join(out, "round-%d.log" % round_no), "w", encoding="utf-8") as f:
            f.write(output)
        if ok:
            # the rest compiles: leave out the test classes that fail
            failed = {} if a.no_tests else failing_tests(out)
            if not failed:
                break
            items.update(failed)
            print("round %d: %d test classes fail, %d left out" % (round_no, len(failed), len(items)), flush=True)
            continue
        found, foreign = errors(output, out)
        if not found:
            sys.stderr.write("\n".join(foreign[:40] or output.splitlines()[-60:]) + "\n")
            raise SystemExit("excluded.py: the build fails outside the files it can leave out")
        items.update(found)
        print("round %d: %d files with errors, %d left out" % (round_no, len(found), len(items)), flush=True)
    write_list(a.list, items)
    if os.path.abspath(a.list) == os.path.join(ROOT, "build-excluded.txt"):
        write_readme(items)
    print("%d files left out; the rest compiles" % len(items))


if __name__ == "__main__":
    main()
