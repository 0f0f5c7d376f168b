import sys, os, re, xml.etree.ElementTree as ET
M=os.path.expanduser('~/.m2/repository')
ns='{http://maven.apache.org/POM/4.0.0}'
def pom(g,a,v):
    p=f"{M}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(p): return None
    return ET.parse(p).getroot()
def txt(e,tag):
    x=e.find(ns+tag); return x.text.strip() if x is not None and x.text else None
def props(r):
    d={}
    pe=r.find(ns+'properties')
    if pe is not None:
        for c in pe: d[c.tag.replace(ns,'')]=(c.text or '').strip()
    d['project.version']=txt(r,'version') or (txt(r.find(ns+'parent'),'version') if r.find(ns+'parent') is not None else None)
    return d
def sub(s,d):
    if not s: return s
    return re.sub(r'\$\{([^}]+)\}',lambda m:d.get(m.group(1),m.group(0)),s)
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.-]',v)]
best={}; typ={}; missing=set()
def visit(g,a,v):
    v=v.strip('[]').split(',')[0]
    k=(g,a)
    if k in best:
        try:
            if vkey(v)<=vkey(best[k]): return
        except TypeError: return
    r=pom(g,a,v)
    if r is None: missing.add(f'{g}:{a}:{v}'); best[k]=v; return
    best[k]=v
    typ[k]=txt(r,'packaging') or 'jar'
    d=props(r)
    deps=r.find(ns+'dependencies')
    if deps is None: return
    for dep in deps:
        sc=txt(dep,'scope') or 'compile'
        if sc not in ('compile','runtime'): continue
        if txt(dep,'optional')=='true': continue
        dg=sub(txt(dep,'groupId'),d); da=sub(txt(dep,'artifactId'),d); dv=sub(txt(dep,'version'),d)
        if not dv or '$' in dv: missing.add(f'{dg}:{da}:?'); continue
        visit(dg,da,dv)
for line in sys.stdin:
    line=line.strip()
    if not line or line.startswith('#'): continue
    g,a,v=line.split(':')[:3]
    visit(g,a,v)
for (g,a),v in sorted(best.items()):
    print(f'{g}:{a}:{v}:{typ.get((g,a),"?")}')
print('MISSING',*sorted(missing),file=sys.stderr)
