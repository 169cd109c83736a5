#!/usr/bin/env python3
"""Makes an AAR's copied res/ readable by Debian's aapt (aapt 1, which knows the framework of API 29):
drops what names a framework attribute that the given framework-res.apk lacks, writes <id> as
<item type="id">, inlines <macro>s, and drops an attribute listed twice in one declare-styleable.
Folders for API levels above 29 go, and each @id/x that is used is declared.
Usage: fix-aar-res.py RES_DIR FW_APK"""
import os, re, shutil, subprocess, sys

res, fw = sys.argv[1], sys.argv[2]
cache = os.path.join(os.path.dirname(os.path.abspath(res)), ".fw-attrs")
if not os.path.exists(cache):
    out = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
    open(cache, "w").write("\n".join(sorted(set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out)))))
known = set(open(cache).read().split())

for d in os.listdir(res):
    v = re.search(r"-v(\d+)$", d)
    if v and int(v.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
texts = {p: open(p, encoding="utf-8").read() for p in files}
macros = {}
for t in texts.values():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()

def unknown_attr(m):
    return m.group(1) not in known

def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr (?:format="[^"]*" )?name="([^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)

newer = set()
for p, t in texts.items():
    n = t
    n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", n)
    for _ in range(3):
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
    n = re.sub(r'>\d+(\.\d+)?%</dimen>', '>16dp</dimen>', n)  # aapt 1 has no fraction dimens
    n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
    n = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', n)
    # framework attributes newer than API 29: style items, styleable attrs, XML attributes
    n = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
               lambda m: "" if unknown_attr(m) else m.group(0), n)
    # a styleable's newer framework attribute becomes a local one of the same R name
    # (R.styleable.X_android_y), which the library's code reads and nothing sets
    def local_attr(m):
        if not unknown_attr(m):
            return m.group(0)
        newer.add(m.group(1))
        return m.group(0).replace("android:", "android_")
    n = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', local_attr, n)
    n = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
               lambda m: "" if unknown_attr(m) and m.group(1) != "id" else m.group(0), n)
    n = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', n)
    n = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, n, flags=re.S)
    if n != t:
        open(p, "w", encoding="utf-8").write(n)

if newer:
    fmt = "reference|string|integer|float|boolean|color|dimension|fraction"
    with open(os.path.join(res, "values", "zz_newer_attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<attr name="android_%s" format="%s"/>\n' % (a, fmt)
                for a in sorted(newer)) + "</resources>\n")
ids = set()
for t in texts.values():
    ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', t))
if ids:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "zz_used_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
