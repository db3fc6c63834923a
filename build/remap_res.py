#!/usr/bin/env python3
"""Debian's aapt (v1) must give the attr type the id 0x01, while the given R classes number the
types as aapt2 does (attr 0x04, anim 0x01). public.py pins every id with those two type ids
swapped; this script swaps them back in the built resources (resources.arsc and the compiled XML
files) and in the R classes aapt generated, so all ids equal the given ones."""
import re, struct, sys, zipfile

A, B = 0x01, 0x04                      # attr as aapt has it, attr as the given R has it
SWAP = {A: B, B: A}


def ref(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (0x7f << 24) | (SWAP[(v >> 16) & 0xff] << 16) | (v & 0xffff)
    return v


def fix_u32(buf, off):
    struct.pack_into('<I', buf, off, ref(struct.unpack_from('<I', buf, off)[0]))


def fix_value(buf, off):                # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        fix_u32(buf, off + 4)


def fix_type(buf, start):
    hsize, size = struct.unpack_from('<HI', buf, start + 2)
    buf[start + 8] = SWAP.get(buf[start + 8], buf[start + 8])
    count, entries = struct.unpack_from('<II', buf, start + 12)
    for i in range(count):
        o = struct.unpack_from('<I', buf, start + hsize + 4 * i)[0]
        if o == 0xffffffff:
            continue
        e = start + entries + o
        esize, flags = struct.unpack_from('<HH', buf, e)
        if flags & 1:                  # a bag: parent, count, then (name, value) pairs
            fix_u32(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            for k in range(n):
                m = e + esize + 12 * k
                fix_u32(buf, m)
                fix_value(buf, m + 4)
        else:
            fix_value(buf, e + esize)


def fix_arsc(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        typ, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if typ == 0x0200:              # package
            type_strings = pos + struct.unpack_from('<I', buf, pos + 268)[0]
            n = struct.unpack_from('<I', buf, type_strings + 8)[0]
            offs = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
            old = [struct.unpack_from('<I', buf, offs + 4 * i)[0] for i in range(n)]
            for i in range(n):
                struct.pack_into('<I', buf, offs + 4 * (SWAP.get(i + 1, i + 1) - 1), old[i])
            p = pos + hsize
            while p < pos + size:
                t, h, s = struct.unpack_from('<HHI', buf, p)
                if t == 0x0202:
                    buf[p + 8] = SWAP.get(buf[p + 8], buf[p + 8])
                elif t == 0x0201:
                    fix_type(buf, p)
                p += s
        pos += size


def fix_xml(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        typ, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if typ == 0x0180:              # resource map
            for o in range(pos + hsize, pos + size, 4):
                fix_u32(buf, o)
        elif typ == 0x0102:            # start element
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + asize * i + 12)
        elif typ == 0x0104:            # cdata
            fix_value(buf, pos + hsize + 4)
        pos += size


def main(apk, *r_files):
    zin = zipfile.ZipFile(apk)
    items = [(i, bytearray(zin.read(i.filename))) for i in zin.infolist()]
    zin.close()
    with zipfile.ZipFile(apk, 'w') as zout:
        for info, data in items:
            if info.filename == 'resources.arsc':
                fix_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                fix_xml(data)
            zout.writestr(info, bytes(data))
    for f in r_files:
        text = open(f).read()
        text = re.sub(r'0x7f([0-9a-f]{2})([0-9a-f]{4})',
                      lambda m: '0x%08x' % ref(int(m.group(0), 16)), text)
        open(f, 'w').write(text)


if __name__ == '__main__':
    main(*sys.argv[1:])
