#!/usr/bin/env python3
"""Resolves the AndroidX / Google / other AAR-publishing libraries named in tools/deps.txt with all
that they depend on, and writes them into pom.xml between the RESOLVED markers, each pinned and
with its own dependencies excluded. Maven can't do this itself: many of these POMs name an AAR
dependency without <type>aar</type>, and pin exact version ranges that clash.
Highest version wins. Groups that pom.xml manages itself (Kotlin, kotlinx) are left to it."""
import concurrent.futures, os, re, subprocess, sys
from xml.etree import ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, "..", "pom.xml")
REPO = os.path.expanduser("~/.m2/repository")
SKIP_GROUPS = ("org.jetbrains.kotlin", "org.jetbrains.kotlinx", "org.robolectric", "junit")
NS = "{http://maven.apache.org/POM/4.0.0}"

def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")

def fetch(coord):
    subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={coord}", "-Dtransitive=false"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def fetch_all(coords):
    with concurrent.futures.ThreadPoolExecutor(8) as ex:
        list(ex.map(fetch, coords))

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def clean_version(v, props):
    v = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), v.strip())
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return m.group(1).strip() if m else v

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props = {"project.version": v, "pom.version": v}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    deps = []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dv = text(d, "version")
        if not dv:
            continue
        deps.append((text(d, "groupId"), text(d, "artifactId"), clean_version(dv, props)))
    return text(root, "packaging") or "jar", deps

def main():
    roots = []
    for line in open(os.path.join(HERE, "deps.txt")):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")[:3]
            roots.append((g, a, v))
    best, info = {}, {}
    todo = list(roots)
    for g, a, v in roots:
        best[(g, a)] = v
    while todo:
        need = [f"{g}:{a}:{v}:pom" for g, a, v in todo if not os.path.exists(path(g, a, v, "pom"))]
        fetch_all(need)
        nxt = []
        for g, a, v in todo:
            if best.get((g, a)) != v:
                continue
            r = read_pom(g, a, v)
            if r is None:
                print(f"no pom: {g}:{a}:{v}", file=sys.stderr)
                continue
            info[(g, a)] = r
            for dg, da, dv in r[1]:
                if dg.startswith(SKIP_GROUPS):
                    continue
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    best[(dg, da)] = dv
                    nxt.append((dg, da, dv))
        todo = nxt
    files = []
    for (g, a), v in best.items():
        if (g, a) not in info:
            continue
        pk = info[(g, a)][0]
        ext = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        if ext != "pom" and not os.path.exists(path(g, a, v, ext)):
            files.append(f"{g}:{a}:{v}:{ext}")
    fetch_all(files)
    out = []
    for (g, a), v in sorted(best.items()):
        if (g, a) not in info:
            continue
        pk = info[(g, a)][0]
        ext = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        if ext == "pom" or not os.path.exists(path(g, a, v, ext)):
            continue  # a POM alone (a multiplatform root): its dependencies stand in the list
        t = "\n      <type>aar</type>" if ext == "aar" else ""
        out.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{t}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
    pom = open(POM).read()
    block = "<!-- RESOLVED:BEGIN (tools/resolve-deps.py writes this from tools/deps.txt) -->\n" + \
        "\n".join(out) + "\n    <!-- RESOLVED:END -->"
    pom = re.sub(r"<!-- RESOLVED:BEGIN.*?<!-- RESOLVED:END -->", lambda m: block, pom, flags=re.S)
    open(POM, "w").write(pom)
    print(f"{len(out)} artifacts pinned", file=sys.stderr)

main()
