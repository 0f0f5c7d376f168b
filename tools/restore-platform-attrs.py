#!/usr/bin/env python3
"""Puts back into the written R.java files the platform attributes of later platforms that clean-aar-res.py took
out of the AARs' declare-styleables (Android 10's aapt doesn't know them): each goes into its styleable's array at
its sorted place, with its index field, and the indexes after it move up by one. The AARs' own classes read those
fields (androidx.core's ColorStateListItem_android_lStar, FontFamilyFont_android_ttcIndex ...), and the host's
newer platform has the attributes. Usage: restore-platform-attrs.py R_DIR AAR_DIR..."""
import os, re, sys
# The platform's ids of the attributes that clean-aar-res.py takes out (android.R.attr, Android 15).
IDS = {'ttcIndex': 0x0101056f, 'fontVariationSettings': 0x01010570, 'dialogCornerRadius': 0x01010571,
       'windowLayoutInDisplayCutoutMode': 0x01010586, 'forceDarkAllowed': 0x0101058c, 'textLocale': 0x01010592,
       'lStar': 0x01010647}
rdir, aars = sys.argv[1], sys.argv[2:]
wanted = {}
for d in aars:
    for dp, _, fn in os.walk(os.path.join(d, 'res')):
        for f in fn:
            if f.endswith('.xml') and '/values' in dp:
                s = open(os.path.join(dp, f), encoding='utf-8').read()
                for name, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', s, re.S):
                    for a in re.findall(r'<attr name="android:(%s)"' % '|'.join(IDS), body):
                        wanted.setdefault(name, set()).add(a)
for dp, _, fn in os.walk(rdir):
    if 'R.java' not in fn:
        continue
    p = os.path.join(dp, 'R.java')
    s = open(p, encoding='utf-8').read()
    for name, attrs in wanted.items():
        for a in sorted(attrs, key=IDS.get):
            m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % name, s)
            if not m or re.search(r'int %s_android_%s = ' % (name, a), s):
                continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            pos = sum(1 for i in ids if i < IDS[a])
            ids.insert(pos, IDS[a])
            s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + m.group(3) + s[m.end():]
            s = re.sub(r'(public static final int %s_\w+ = )(\d+);' % name,
                       lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', s)
            s = s.replace(m.group(1), 'public static final int %s_android_%s = %d;\n        %s' % (name, a, pos, m.group(1)), 1)
    open(p, 'w', encoding='utf-8').write(s)
