#!/usr/bin/env python3
"""Compiles the whole tree and reports the compile errors of each file that doesn't compile.

Kotlin compiles as one module and stops javac when any file fails, so this goes in rounds: each
round builds (Maven, in its own build folder) what is left, and leaves out every file that had
errors, until the rest compiles. A file's errors are the ones of the round that left it out.
  tools/build-report.py            full tree; errors to OUT/errors.txt, a summary on stdout
  tools/build-report.py --update   the same, then tools/excluded.txt lists what stays out
  --out DIR (default target/report), --start-from-current (begin with tools/excluded.txt)
  --try PATH... (begin with tools/excluded.txt less the files under these paths of src/main/java;
  with --keep, the ones of them that compile come off tools/excluded.txt)
"""
import argparse, collections, os, re, subprocess, sys

top = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
ap = argparse.ArgumentParser()
ap.add_argument("--update", action="store_true")
ap.add_argument("--out", default=os.path.join(top, "target", "report"))
ap.add_argument("--start-from-current", action="store_true")
ap.add_argument("--offline", action="store_true")
ap.add_argument("--try", nargs="+", default=[])
ap.add_argument("--keep", action="store_true")
args = ap.parse_args()
out = os.path.abspath(args.out)
os.makedirs(out, exist_ok=True)
src = os.path.join(top, "src", "main", "java")
excl_file = os.path.join(top, "tools", "excluded.txt")

def read_list(p):
    return [l.strip() for l in open(p) if l.strip() and not l.startswith("#")] if os.path.exists(p) else []

excluded = set(read_list(excl_file)) if args.start_from_current or getattr(args, "try") else set()
tried = {e for e in excluded if any(e == t.strip("/") or e.startswith(t.strip("/") + "/") for t in getattr(args, "try"))}
excluded -= tried
err_re = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[(\d+),(\d+)\]|: \((\d+), (\d+)\)|:(\d+):(\d+))?:? (.*)$")
errors = collections.OrderedDict()
round_no = 0
while True:
    round_no += 1
    listing = os.path.join(out, "excluded.txt")
    with open(listing, "w") as f:
        f.write("\n".join(sorted(excluded)) + "\n")
    cmd = ["mvn", "-B", "compile", "-Dbuild.dir=" + out, "-Dexcludes.file=" + listing]
    if args.offline:
        cmd.insert(1, "-o")
    p = subprocess.run(cmd, cwd=top, capture_output=True, text=True)
    log = p.stdout + p.stderr
    open(os.path.join(out, "round-%d.log" % round_no), "w").write(log)
    failing = collections.defaultdict(list)
    stub_errors = []
    build_src = os.path.join(out, "build-src") + "/"
    for line in log.splitlines():
        crash = re.match(r"^(?:\[ERROR\] )?(?:File being compiled: |.*Exception while analyzing expression (?:at|in) )\((\d+),\d+\) in (/\S+)$", line)
        if crash:  # the Kotlin compiler crashed on this file: it stays out like a failing one
            line = "[ERROR] %s: (%s, 1) Kotlin compiler crash" % (crash.group(2), crash.group(1))
        m = err_re.match(line)
        if not m:
            continue
        path = m.group(1)
        ln = m.group(2) or m.group(4) or m.group(6) or "?"
        msg = m.group(8)
        if path.startswith(build_src):
            rel = path[len(build_src):]
            if not os.path.exists(os.path.join(top, "stubs", "sdk", rel)):
                failing[rel].append("%s: %s" % (ln, msg))
            else:
                stub_errors.append("%s:%s: %s" % (rel, ln, msg))
        else:
            stub_errors.append("%s:%s: %s" % (path, ln, msg))
    print("round %d: %d files with errors%s" % (round_no, len(failing),
          " (build failed)" if p.returncode and not failing else ""), file=sys.stderr)
    if stub_errors:
        print("errors outside src/main/java (stubs, R) — fix these first:", file=sys.stderr)
        print("\n".join(stub_errors[:50]), file=sys.stderr)
        sys.exit(2)
    if p.returncode == 0:
        break
    if not failing:
        print("the build failed without file errors; see %s/round-%d.log" % (out, round_no), file=sys.stderr)
        sys.exit(3)
    for rel, errs in failing.items():
        errors.setdefault(rel, errs)
        excluded.add(rel)

with open(os.path.join(out, "errors.txt"), "w") as f:
    for rel in sorted(errors):
        f.write("== %s (%d)\n" % (rel, len(errors[rel])))
        for e in errors[rel]:
            f.write("   %s\n" % e)
by_dir = collections.Counter(os.path.dirname(r) for r in errors)
total = sum(1 for _ in (os.path.join(d, n) for d, _, ns in os.walk(src) for n in ns if n.endswith((".kt", ".java"))))
print("%d of %d files compile; %d left out. Errors: %s" % (total - len(excluded), total, len(excluded),
      os.path.join(out, "errors.txt")))
for d, n in by_dir.most_common():
    print("  %4d  %s" % (n, d))
if tried:
    ok = sorted(tried - excluded)
    print("%d of %d tried files compile:" % (len(ok), len(tried)))
    print("".join("  %s\n" % o for o in ok), end="")
    if args.keep and ok:
        import fcntl
        with open(excl_file + ".lock", "w") as lk:
            fcntl.flock(lk, fcntl.LOCK_EX)
            now = read_list(excl_file)
            head = [l for l in open(excl_file) if l.startswith("#")]
            with open(excl_file, "w") as f:
                # the tried files that compile come off; files that fail now go on
                keep = [x for x in now if x not in set(ok)]
                keep += sorted(set(errors) - set(now) - tried)
                f.write("".join(head) + "\n".join(keep) + "\n")
if args.update:
    with open(excl_file, "w") as f:
        f.write("# Files of src/main/java left out of the build because they don't compile yet\n"
                "# (tools/build-report.py --update writes this; the errors: tools/build-report.py).\n")
        f.write("\n".join(sorted(excluded)) + "\n")
