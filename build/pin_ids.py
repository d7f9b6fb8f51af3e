"""Writes values/public.xml into a resource folder: each resource that the committed R.java files
name, and that the folder defines, is pinned to its committed id, so the ids that aapt gives match
the ones the code was compiled with. Every committed id name is also declared. attr, anim and
styleable can't be pinned with aapt v1 (attr must be the first type) and are left out."""
import os, re, sys

res = sys.argv[1]
r_files = sys.argv[2:]
SKIP = {"attr", "anim", "styleable"}
pins = {}
for path in r_files:
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+)\s*\{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", line)
        if m and kind not in SKIP and kind != "R":
            value = int(m.group(2), 0)
            old = pins.get((kind, m.group(1)))
            if old is not None and old != value:
                sys.exit("R.%s.%s has two ids" % (kind, m.group(1)))
            pins[(kind, m.group(1))] = value

defined = set()
style_names = {}
for folder in os.listdir(res):
    kind = folder.split("-")[0]
    for name in os.listdir(os.path.join(res, folder)):
        if kind == "values":
            text = open(os.path.join(res, folder, name), encoding="utf-8").read()
            for tag, n in re.findall(r"<(\w+(?:-array)?)\s+name=\"([^\"]+)\"", text):
                t = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(tag, tag)
                if t:
                    defined.add((t, n.replace(".", "_")))
                    if t == "style":
                        style_names[n.replace(".", "_")] = n
            for t, n in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"([^\"]+)\"", text):
                defined.add((t, n))
            for t, n in re.findall(r"<item\s+name=\"([^\"]+)\"\s+type=\"(\w+)\"", text):
                defined.add((n, t))
        else:
            defined.add((kind, name.split(".")[0]))

seen = {}
out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
    if kind == "id" and ("id", name) not in defined:
        out.append('    <item type="id" name="%s"/>' % name)
    elif (kind, name) not in defined:
        continue
    if value in seen:
        sys.exit("id 0x%08x is given to both %s and %s" % (value, seen[value], name))
    seen[value] = name
    out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, style_names.get(name, name), value))
out.append("</resources>")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("\n".join(out) + "\n")
