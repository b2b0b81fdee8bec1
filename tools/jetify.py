#!/usr/bin/env python3
# What Gradle's android.enableJetifier does for ratingdialog 1.0.8, which was built on the
# support library: unzip a jar's classes into a directory with its support-library class names
# (constant pool strings) pointed at the AndroidX classes, so it runs on AndroidX's AppCompat.
# Usage: jetify.py <classes.jar> <output dir>
import os, struct, sys, zipfile

MAP = {
    b'android/support/v7/app/AppCompatDialog': b'androidx/appcompat/app/AppCompatDialog',
    b'android/support/v4/content/ContextCompat': b'androidx/core/content/ContextCompat',
    b'android/support/v4/graphics/drawable/DrawableCompat': b'androidx/core/graphics/drawable/DrawableCompat',
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in MAP.items():
                s = s.replace(old, new)
            if b'android/support/' in s:
                sys.exit('jetify: no AndroidX name for ' + s.decode('utf-8', 'replace'))
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


jar, dest = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(jar) as z:
    for name in z.namelist():
        if name.endswith('.class') and not name.startswith('META-INF/'):
            data = z.read(name)
            path = dest + '/' + name
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(rewrite(data) if b'android/support/' in data else data)
