#!/usr/bin/env python3
# The support library under ratingdialog 1.0.8 keeps its res out of aapt (its attributes clash
# with AndroidX's), so its R classes only hold the names AndroidX shares. Names only the support
# library has are added here, as 0 (no resource), so its classes load.
import os, re, sys
T = sys.argv[1]
for aar in sorted(os.listdir(T + '/aars-x')):
    if not re.match(r'(appcompat-v7|support-|animated-vector-drawable)', aar): continue
    d = T + '/aars-x/' + aar
    if not os.path.exists(d + '/R.txt'): continue
    pkg = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
    path = T + '/generated-sources/r/' + pkg.replace('.', '/') + '/R.java'
    if not os.path.exists(path): continue
    src = open(path).read()
    missing = {}
    for line in open(d + '/R.txt'):
        kind, typ, name = line.split()[:3]
        if not re.search(r'\b%s\b' % re.escape(name), src.split('public static final class %s ' % typ, 1)[-1].split('public static final class', 1)[0]):
            missing.setdefault(typ, []).append('        public static final %s %s = %s;\n' % ('int[]' if kind == 'int[]' else 'int', name, '{}' if kind == 'int[]' else '0'))
    for typ, fields in missing.items():
        head = 'public static final class %s {\n' % typ
        if head in src:
            src = src.replace(head, head + ''.join(fields), 1)
        else:
            src = src.rstrip()[:-1] + '    ' + head + ''.join(fields) + '    }\n}\n'
    open(path, 'w').write(src)
