#!/usr/bin/env python3
"""Rewrites src/main/res/values/public.xml (and ids.xml): pins each resource that src/main/res defines to the id
that AppResources.java (the first commit's table) gives it. Run after adding resources.
anim and attr stay unpinned: Debian's aapt 1 needs attr as type 0x01, where the table has anim."""
import os, re, glob
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
TABLE = 'src/main/java/com/almefen/translator/translate/all/languages/translator/app/AppResources.java'
table, cur = {}, None
for line in open(TABLE, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m.group(1)
        continue
    m = re.match(r'\s*public static int (\w+)\s*=\s*(\d+)', line)
    if m and cur:
        table[(cur, m.group(1))] = int(m.group(2))
RES = 'src/main/res'
defined = set()
for f in glob.glob(RES + '/*/*.xml') + glob.glob(RES + '/*/*.png') + glob.glob(RES + '/font/*.ttf'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    name = os.path.splitext(os.path.basename(f))[0]
    text = open(f, encoding='utf-8').read() if f.endswith('.xml') else ''
    if folder == 'values':
        for tag, n in re.findall(r'<(string|color|dimen|style|string-array|integer|bool|declare-styleable)\s+name="([^"]+)"', text):
            kind = {'string-array': 'array', 'declare-styleable': 'styleable', 'integer': 'integer', 'bool': 'bool'}.get(tag, tag)
            defined.add((kind, n))
        for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
            defined.add((t, n))
    else:
        defined.add((folder, name))
    for n in re.findall(r'@\+id/(\w+)', text):
        defined.add(('id', n))
# aapt 1 wants a pinned id declared in values: ids that only layouts or graphs give go into ids.xml
ids_file = RES + '/values/ids.xml'
declared = set(re.findall(r'<item type="id" name="(\w+)"', open(ids_file).read())) if os.path.exists(ids_file) else set()
ids = sorted(declared | {n for (t, n) in defined if t == 'id' and (t, n) in table})
open(ids_file, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                          + ''.join(f'    <item type="id" name="{n}" />\n' for n in ids) + '</resources>\n')
lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Made by build-tools/pin_ids.py: each resource defined here keeps the id that AppResources.java gives it. -->',
         '<resources>']
for (t, n) in sorted(defined):
    key = (t, n.replace('.', '_'))  # R names a resource 'a.b' as a_b
    if t in ('anim', 'attr', 'styleable') or key not in table:
        continue
    lines.append(f'    <public type="{t}" name="{n}" id="0x{table[key]:08x}" />')
lines.append('</resources>')
open(RES + '/values/public.xml', 'w').write('\n'.join(lines) + '\n')
print(len(lines) - 4, 'pinned')
