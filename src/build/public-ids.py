#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that the code's id tables name (the classes of
src/main/java with static int fields of 0x7f ids) and that src/main/res or an unpacked AAR (target/aar,
made by `mvn generate-sources`) defines gets its public entry with the table's id, so that the build
keeps the ids that the code uses. Run it after adding resources: python3 src/build/public-ids.py"""
import glob, os, re, xml.etree.ElementTree as ET

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
TYPES = {0x01: 'anim', 0x03: 'array', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
         0x0b: 'integer', 0x0d: 'layout', 0x0f: 'menu', 0x13: 'string', 0x14: 'style'}
FIELD = re.compile(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21\d{8})\s*;')
tables = {}
for path in glob.glob('src/main/java/**/*.java', recursive=True):
    for name, value in FIELD.findall(open(path, encoding='utf-8').read()):
        value = int(value, 0)
        if value >> 24 == 0x7f and (value >> 16) & 0xff in TYPES:
            tables[(TYPES[(value >> 16) & 0xff], name)] = value

ARRAYS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
def defined(res):
    out = {}
    for folder in glob.glob(os.path.join(res, '*')):
        kind = os.path.basename(folder).split('-')[0]
        for f in glob.glob(os.path.join(folder, '*')):
            if kind != 'values':
                out[(kind, os.path.splitext(os.path.basename(f))[0].split('.')[0])] = 1
            if not f.endswith('.xml'):
                continue
            try:
                root = ET.parse(f).getroot()
            except ET.ParseError:
                continue
            for el in root.iter():
                for v in el.attrib.values():
                    if v.startswith('@+id/'):
                        out[('id', v[5:])] = 1
                if kind == 'values' and el.tag in ('enum', 'flag'):
                    out[('id', el.get('name'))] = 1
                elif kind == 'values' and el is not root and el.get('name') and el.tag != 'public':
                    t = el.get('type') if el.tag == 'item' else ARRAYS.get(el.tag, el.tag)
                    if t:
                        out[(t, el.get('name').replace('.', '_'))] = el.get('name')
    return out

have = defined('src/main/res')
for res in glob.glob('target/aar/*/res'):
    have.update({k: v for k, v in defined(res).items() if k not in have})
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Made by src/build/public-ids.py from the code\'s id tables. -->', '<resources>']
for (t, name), value in sorted(tables.items(), key=lambda kv: kv[1]):
    if (t, name) in have:
        real = have[(t, name)] if isinstance(have[(t, name)], str) else name
        lines.append(f'    <public type="{t}" name="{real}" id="0x{value:08x}" />')
lines.append('</resources>')
open('src/main/res/values/public.xml', 'w').write('\n'.join(lines) + '\n')
print(f'{len(lines) - 3} public ids')
