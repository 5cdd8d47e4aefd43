#!/usr/bin/env python3
"""Dev-time helper (not run by the build): flatten the AndroidX dependency
closure Gradle-style (highest version wins) and print <dependency> entries.
AndroidX/material poms often declare AAR deps without <type>aar</type>, so
Maven's own transitive resolution fails (looks for a .jar).  Usage:
  build/resolve-aars.py g:a:v [g:a:v ...] > deps.xml
Pins: g:a=v given with '=' override the chosen version."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(g, a, v, ext='pom'):
    p = pom_path(g, a, v)[:-3] + ext
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return os.path.exists(p)
def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', v)]
def read(g, a, v):
    if not fetch(g, a, v): raise SystemExit(f'no pom {g}:{a}:{v}')
    r = ET.parse(pom_path(g, a, v)).getroot()
    pk = (r.findtext(NS + 'packaging') or 'jar').strip()
    deps = []
    ds = r.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        sc = (d.findtext(NS + 'scope') or 'compile').strip()
        if sc not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true': continue
        dv = (d.findtext(NS + 'version') or '').strip().strip('[]')
        if not dv or '$' in dv: print(f'# skipped {g}:{a} -> {d.findtext(NS + "artifactId")} {dv}', file=sys.stderr); continue
        dv = dv.split(',')[0]
        deps.append((d.findtext(NS + 'groupId').strip(), d.findtext(NS + 'artifactId').strip(), dv, sc))
    return pk, deps
roots, pins = [], {}
for arg in sys.argv[1:]:
    if '=' in arg: k, v = arg.split('='); pins[k] = v
    else: roots.append(arg.rsplit(':', 1))
sel = {}
for ga, v in roots: sel[ga] = v
sel.update(pins)
while True:
    changed, seen, scope, pack = False, set(), {}, {}
    todo = [ga for ga, _ in roots]
    while todo:
        ga = todo.pop()
        if ga in seen: continue
        seen.add(ga); g, a = ga.split(':')
        pk, deps = read(g, a, sel[ga]); pack[ga] = pk
        for dg, da, dv, sc in deps:
            dga = f'{dg}:{da}'
            if dga in pins: pass
            elif dga not in sel or vkey(dv) > vkey(sel[dga]): sel[dga] = dv; changed = True
            scope[dga] = 'compile' if sc == 'compile' or scope.get(dga) == 'compile' else 'runtime'
            todo.append(dga)
    if not changed: break
for ga in sorted(seen):
    g, a = ga.split(':'); v = sel[ga]; pk = pack[ga]
    ok = fetch(g, a, v, 'aar' if pk == 'aar' else 'jar')
    typ = '<type>aar</type>' if pk == 'aar' else ''
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{excl}</dependency>'
          + ('' if ok else '  <!-- MISSING in registry -->'))
