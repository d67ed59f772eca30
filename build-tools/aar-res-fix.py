#!/usr/bin/env python3
"""Rewrite copied AAR res/ folders so that Debian's aapt 1 can compile them against the API-29
framework-res.apk (see build-tools/aapt.sh).

AARs ship source resources written for aapt2 and a recent android.jar. This script edits the
copies in place:
  * folders qualified -v30 or higher are dropped (they need a newer framework);
  * values: aapt2-only <id name=x/> becomes <item type="id" name=x/>; aapt2-only elements
    (<public>, <overlayable>, <macro>, ...) are dropped;
  * framework attributes unknown to API 29 (e.g. android:lStar): inside <declare-styleable> they
    become a local attr android_X (the R field name, e.g. ColorStateListItem_android_lStar, stays
    the same); elsewhere (style items, XML attributes) they are dropped, as is anything that
    references an unknown @android:/?android: resource;
  * inline <aapt:attr> (aapt2-only) children are moved to files of their own and referenced;
  * aapt2 macros are expanded where referenced, and a framework attribute redeclared with a format
    inside <declare-styleable> loses the format; @id/ references in files become @+id/.

Usage: aar-res-fix.py FRAMEWORK_RES_APK RES_DIR...
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

MAX_API = 29
ANDROID = 'http://schemas.android.com/apk/res/android'
AAPT = 'http://schemas.android.com/aapt'
for prefix, uri in {'android': ANDROID, 'app': 'http://schemas.android.com/apk/res-auto',
                    'tools': 'http://schemas.android.com/tools', 'aapt': AAPT,
                    'xliff': 'urn:oasis:names:tc:xliff:document:1.2'}.items():
    ET.register_namespace(prefix, uri)

# values elements that aapt 1 does not know and that only carry visibility/tooling information
DROPPED_VALUES_TAGS = {'public', 'public-group', 'staging-public-group', 'staging-public-group-final',
                       'overlayable', 'macro', 'java-symbol'}
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'
KNOWN_FORMATS = {'lStar': 'float'}
REF = re.compile(r'([@?])(\*?)android:(?:([\w-]+)/)?([\w.]+)')


def public_framework_resources(apk):
    """'type/name' of every public resource in the framework apk (aapt can only link to those)."""
    out = subprocess.run(['aapt', 'dump', 'resources', apk], check=True,
                         stdout=subprocess.PIPE, universal_newlines=True).stdout
    return {name for name, flags in re.findall(r'spec resource 0x\w+ android:([\w-]+/[\w.]+): flags=0x(\w+)', out)
            if int(flags, 16) & 0x40000000}  # SPEC_PUBLIC


class Fixer:
    def __init__(self, public):
        self.public = public
        self.changes = 0

    def known_attr(self, name):
        return 'attr/' + name in self.public

    def refs_ok(self, value):
        """False if value references a framework resource that API 29 does not have (publicly)."""
        for sigil, private, rtype, name in REF.findall(value or ''):
            if private:
                continue
            rtype = rtype or ('attr' if sigil == '?' else None)
            if rtype and rtype + '/' + name not in self.public:
                return False
        return True

    # ---- values/*.xml ------------------------------------------------------------------------
    def fix_values(self, root):
        changed = False
        for el in list(root):
            if not isinstance(el.tag, str):
                continue
            if el.tag in DROPPED_VALUES_TAGS:
                root.remove(el); changed = True
            elif el.tag == 'id':  # aapt2 shorthand
                el.tag = 'item'; el.set('type', 'id'); changed = True
            elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):  # a fraction-valued dimen
                el.tag = 'item'; el.set('type', 'dimen'); el.set('format', 'fraction'); changed = True
            elif el.tag == 'declare-styleable':
                for attr in el.findall('attr'):
                    name = attr.get('name', '')
                    if name.startswith('android:') and self.known_attr(name[8:]) and attr.get('format'):
                        del attr.attrib['format']; changed = True  # aapt 1: a framework attr is defined there
                    if name.startswith('android:') and not self.known_attr(name[8:]):
                        local = name[8:]
                        attr.set('name', 'android_' + local)
                        if attr.get('format') is None and len(attr) == 0:
                            attr.set('format', KNOWN_FORMATS.get(local, ANY_FORMAT))
                        changed = True
            elif el.tag == 'attr' and el.get('name', '').startswith('android:') \
                    and not self.known_attr(el.get('name')[8:]):
                root.remove(el); changed = True
            elif not self.refs_ok(el.get('parent')) or not self.refs_ok(el.text):
                root.remove(el); changed = True
            else:
                for item in list(el):
                    if not isinstance(item.tag, str):
                        continue
                    name = item.get('name', '')
                    bad_name = name.startswith('android:') and not self.known_attr(name[8:])
                    if bad_name or not self.refs_ok(''.join(item.itertext())):
                        el.remove(item); changed = True
        return changed

    # ---- layouts, drawables, colors, animators, xml/ ... -------------------------------------
    def fix_element(self, el, folder, base, path, extracted):
        changed = False
        for key in list(el.attrib):
            value = el.attrib[key]
            unknown = key.startswith('{%s}' % ANDROID) and not self.known_attr(key.split('}')[1])
            if unknown or not self.refs_ok(value):
                del el.attrib[key]; changed = True
            elif value.startswith('@id/'):  # aapt2 takes an id declared further down; aapt 1 needs @+id
                el.attrib[key] = '@+id/' + value[4:]; changed = True
        for child in list(el):
            if not isinstance(child.tag, str):
                continue
            if child.tag == '{%s}attr' % AAPT:
                el.remove(child); changed = True
                inner = [c for c in child if isinstance(c.tag, str)]
                if inner:
                    ref = self.extract(inner[0], child.get('name', ''), folder, base, path, extracted)
                    el.set(self.qualified(child.get('name', '')), ref)
            elif self.fix_element(child, folder, base, path, extracted):
                changed = True
        return changed

    @staticmethod
    def qualified(name):
        return '{%s}%s' % (ANDROID, name[8:]) if name.startswith('android:') else name

    def extract(self, el, attr_name, folder, base, path, extracted):
        """Write an inline <aapt:attr> child as its own resource file; return its @type/name."""
        kind = {'android:animation': 'animator', 'android:interpolator': 'interpolator'}.get(attr_name, 'drawable')
        qualifiers = folder.split('-', 1)[1:]
        out_folder = '-'.join([kind] + qualifiers)
        extracted[0] += 1
        name = '%s__aapt_%d' % (base, extracted[0])
        out_dir = os.path.join(os.path.dirname(os.path.dirname(path)), out_folder)
        os.makedirs(out_dir, exist_ok=True)
        self.fix_element(el, out_folder, base, path, extracted)
        ET.ElementTree(el).write(os.path.join(out_dir, name + '.xml'), encoding='utf-8', xml_declaration=True)
        return '@%s/%s' % (kind, name)

    # ---- one res/ folder ---------------------------------------------------------------------
    def expand_macros(self, res):
        """aapt2 <macro>s: each @macro/x reference is replaced by the macro's value (aapt 1 has none)."""
        files = [os.path.join(res, d, f) for d in sorted(os.listdir(res)) if os.path.isdir(os.path.join(res, d))
                 for f in sorted(os.listdir(os.path.join(res, d))) if f.endswith('.xml')]
        macros = {}
        for path in files:
            if os.path.basename(os.path.dirname(path)).split('-')[0] == 'values':
                with open(path, encoding='utf-8') as f:
                    for name, value in re.findall(r'<macro name="([\w.]+)">([^<]*)</macro>', f.read()):
                        macros[name] = value.strip()
        if not macros:
            return
        for path in files:
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
                self.changes += 1

    def fix_res(self, res):
        self.expand_macros(res)
        for folder in sorted(os.listdir(res)):
            full = os.path.join(res, folder)
            if not os.path.isdir(full):
                continue
            apis = [int(q[1:]) for q in folder.split('-')[1:] if re.fullmatch(r'v\d+', q)]
            if apis and apis[0] > MAX_API:
                shutil.rmtree(full); self.changes += 1
                continue
            for fname in sorted(os.listdir(full)):
                path = os.path.join(full, fname)
                if fname.endswith('.xml') and os.path.isfile(path):
                    self.fix_file(path, folder, fname[:-4])

    def fix_file(self, path, folder, base):
        try:
            tree = ET.parse(path)
        except ET.ParseError as e:
            sys.stderr.write('aar-res-fix: cannot parse %s: %s\n' % (path, e))
            return
        root = tree.getroot()
        if folder.split('-')[0] == 'values':
            changed = self.fix_values(root)
        else:
            changed = self.fix_element(root, folder, base, path, [0])
        if changed:
            tree.write(path, encoding='utf-8', xml_declaration=True)
            self.changes += 1


def main(argv):
    if len(argv) < 3:
        sys.exit(__doc__)
    fixer = Fixer(public_framework_resources(argv[1]))
    for res in argv[2:]:
        fixer.fix_res(res)
    print('aar-res-fix: %d file(s)/folder(s) rewritten in %d res dir(s)' % (fixer.changes, len(argv) - 2))


if __name__ == '__main__':
    main(sys.argv)
