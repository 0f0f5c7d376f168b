#!/usr/bin/env python3
"""Rewrites copied AAR res dirs (arguments) into what Debian's aapt (Android 10's) can link: folders for
platforms after 29 go, <id> tags become <item type="id">, <macro>s are put in place where they are used,
attributes of later platforms go, a platform attribute gets no format of its own, an attribute named twice in
one declare-styleable is kept once, a percent dimen is written as a fraction item, and a layout's id reference may come before the id's definition."""
import os, re, shutil, sys
for d in sys.argv[1:]:
    for sub in os.listdir(d):
        if not os.path.isdir(os.path.join(d, sub)):
            continue
        if re.search(r'-v(3\d|[4-9]\d)\b', sub):
            shutil.rmtree(os.path.join(d, sub))
NEW_ATTRS = 'lStar|dialogCornerRadius|fontVariationSettings|ttcIndex|windowLayoutInDisplayCutoutMode|forceDarkAllowed|textLocale'
files = [os.path.join(dp, f) for d in sys.argv[1:] for dp, _, fn in os.walk(d) for f in fn if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        for name, val in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding='utf-8').read(), re.S):
            macros[name] = val.strip()
def unmacro(m):
    v = macros.get(m.group(1), m.group(0))
    return re.sub(r'@macro/([\w.]+)', unmacro, v) if v != m.group(0) else v
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
for p in files:
    s = t = open(p, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
    t = re.sub(r'@macro/([\w.]+)', unmacro, t)
    t = re.sub(r'\s*<item name="android:(%s)"[^>]*>.*?</item>' % NEW_ATTRS, '', t, flags=re.S)
    t = re.sub(r'\s*<attr name="android:(%s)"\s*/>' % NEW_ATTRS, '', t)
    t = re.sub(r'\s*android:(%s)="[^"]*"' % NEW_ATTRS, '', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', t)
    if '/values' not in p:
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
