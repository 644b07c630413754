#!/usr/bin/env python3
# Generates small stand-in SKU-recognition models for the stub server (stubs/server): the real
# models can't be had here. No weights are downloaded: every graph is built with onnx.helper
# from a few constants, so its output is a fixed, predictable function of its input.
#
#   python3 stubs/models/make_models.py OUT_DIR [--seed stubs/server/seed.json] [--version 1]
#
# writes OUT_DIR/CONTRACT-VERSION.zip for each seed contract with 2+ SKUs; the stub serves
# DATADIR/models/, so pass DATADIR/models as OUT_DIR. Each zip holds exactly detector.onnx,
# sku_classifier.onnx and metadata.json (flat, no folders), as unnamed/MobileModelStore requires;
# fixed zip timestamps make the bytes (and the manifest's sha256) the same on every run.
#
# detector.onnx: input "images" float [1,3,S,S] (NCHW RGB in 0..1, S = DET_SIZE), output
#   "detections" float [1,G*G,6] rows [left, top, right, bottom, score, class] in input pixels.
#   Row r = cell (r // G, r % G) of a GxG grid over the input: box = the cell, class = 0, and
#   score = clip(2 * (max - min of the cell's mean R, G, B), 0, 1): coloured cells score high,
#   grey ones (the letterbox padding, 114) score 0.
# sku_classifier.onnx: input "input" float [N,3,C,C] normalised with metadata mean/std, output
#   "logits" float [N,K]. SKU k (classIndex k) has colour p_k = hue k/K at full saturation
#   (K=3: red, green, blue; K=2: red, cyan). With m = the crop's mean RGB (0..1, the mean/std
#   undone) and c(v) = v - mean(v) over the 3 channels, logit_k = T * c(m).c(p_k): a crop of
#   SKU k's colour gives p ~ 1 for SKU k, a grey/white/black crop gives equal logits (not confident).
import argparse, colorsys, hashlib, io, json, os, sys, zipfile

try:
    import numpy as np
    import onnx
    from onnx import TensorProto, helper, numpy_helper
except ImportError:  # Debian's python3-onnx lives under /usr/bin/python3, not a pyenv python
    if sys.executable != "/usr/bin/python3" and os.path.exists("/usr/bin/python3"):
        os.execv("/usr/bin/python3", ["/usr/bin/python3"] + sys.argv)
    raise

DET_SIZE, GRID = 320, 4        # detector input side, grid cells per side
CLS_SIZE, BATCH = 64, 8        # classifier input side, batch size
TEMP = 10.0                    # classifier logit scale
MEAN, STD = [0.485, 0.456, 0.406], [0.229, 0.224, 0.225]
OPSET = 13


def const(name, array):
    return helper.make_node("Constant", [], [name], value=numpy_helper.from_array(np.asarray(array, np.float32), name))


def model(nodes, inputs, outputs, name):
    graph = helper.make_graph(nodes, name, inputs, outputs)
    m = helper.make_model(graph, producer_name="stubs/models/make_models.py",
                          opset_imports=[helper.make_opsetid("", OPSET)])
    m.ir_version = 8
    onnx.checker.check_model(m)
    return m.SerializeToString()


def detector():
    cell = DET_SIZE // GRID
    boxes = [[c * cell, r * cell, (c + 1) * cell, (r + 1) * cell] for r in range(GRID) for c in range(GRID)]
    n = GRID * GRID
    nodes = [
        helper.make_node("AveragePool", ["images"], ["cells"], kernel_shape=[cell, cell], strides=[cell, cell]),
        helper.make_node("ReduceMax", ["cells"], ["hi"], axes=[1], keepdims=0),
        helper.make_node("ReduceMin", ["cells"], ["lo"], axes=[1], keepdims=0),
        helper.make_node("Sub", ["hi", "lo"], ["chroma"]),
        const("two", 2.0), const("zero", 0.0), const("one", 1.0),
        helper.make_node("Mul", ["chroma", "two"], ["raw"]),
        helper.make_node("Clip", ["raw", "zero", "one"], ["clipped"]),
        helper.make_node("Constant", [], ["shape"], value=numpy_helper.from_array(np.array([1, n, 1], np.int64), "shape")),
        helper.make_node("Reshape", ["clipped", "shape"], ["score"]),
        const("boxes", np.array(boxes, np.float32).reshape(1, n, 4)),
        const("cls", np.zeros((1, n, 1), np.float32)),
        helper.make_node("Concat", ["boxes", "score", "cls"], ["detections"], axis=2),
    ]
    return model(nodes, [helper.make_tensor_value_info("images", TensorProto.FLOAT, [1, 3, DET_SIZE, DET_SIZE])],
                 [helper.make_tensor_value_info("detections", TensorProto.FLOAT, [1, n, 6])], "stub_detector")


def classifier(k):
    protos = np.array([colorsys.hsv_to_rgb(i / k, 1.0, 1.0) for i in range(k)], np.float32)  # [K,3]
    nodes = [
        const("std", np.array(STD).reshape(1, 3, 1, 1)), const("mean", np.array(MEAN).reshape(1, 3, 1, 1)),
        helper.make_node("Mul", ["input", "std"], ["scaled"]),
        helper.make_node("Add", ["scaled", "mean"], ["rgb"]),
        helper.make_node("ReduceMean", ["rgb"], ["m"], axes=[2, 3], keepdims=0),
        const("w", TEMP * (protos - protos.mean(1, keepdims=True)).T),  # c(m).c(p) == m.c(p)
        helper.make_node("MatMul", ["m", "w"], ["logits"]),
    ]
    return model(nodes, [helper.make_tensor_value_info("input", TensorProto.FLOAT, ["batch", 3, CLS_SIZE, CLS_SIZE])],
                 [helper.make_tensor_value_info("logits", TensorProto.FLOAT, ["batch", k])], "stub_sku_classifier")


def asset(name, data):
    return {"asset": name, "bytes": len(data), "sha256": hashlib.sha256(data).hexdigest()}


def bundle(contract, names, version):
    ids = [c["id"] if isinstance(c, dict) else c for c in contract["skus"]]
    det, cls = detector(), classifier(len(ids))
    meta = {
        "schemaVersion": 1, "contractId": contract["id"], "version": version,
        "detector": {**asset("detector.onnx", det), "imageSize": DET_SIZE, "confidenceThreshold": 0.25,
                     "postNmsIouThreshold": 0.45, "targetClassIndex": 0},
        "classifier": {**asset("sku_classifier.onnx", cls), "imageSize": CLS_SIZE, "batchSize": BATCH,
                       "confidenceThreshold": 0.5, "marginThreshold": 0.1, "mean": MEAN, "std": STD},
        "skus": [{"skuId": s, "classIndex": i, "name": names.get(s, "SKU %d" % s)} for i, s in enumerate(ids)],
    }
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
        for name, data in [("metadata.json", json.dumps(meta, ensure_ascii=False, indent=2).encode()),
                           ("detector.onnx", det), ("sku_classifier.onnx", cls)]:
            info = zipfile.ZipInfo(name, (1980, 1, 1, 0, 0, 0))
            info.compress_type, info.external_attr = zipfile.ZIP_DEFLATED, 0o644 << 16
            z.writestr(info, data)
    return out.getvalue()


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    p = argparse.ArgumentParser(description="Write stand-in model bundles OUT_DIR/CONTRACT-VERSION.zip")
    p.add_argument("out_dir")
    p.add_argument("--seed", default=os.path.join(here, "..", "server", "seed.json"))
    p.add_argument("--version", type=int, default=1)
    a = p.parse_args()
    with open(a.seed, encoding="utf-8") as f:
        seed = json.load(f)
    names = {s["sku"]["id"]: s["name"] for s in seed.get("skus", [])}
    os.makedirs(a.out_dir, exist_ok=True)
    for contract in seed.get("contracts", []):
        if len(contract.get("skus", [])) < 2:  # SkuDetector needs a second class for its margin
            print("skipped contract %s: fewer than 2 SKUs" % contract["id"], file=sys.stderr)
            continue
        path = os.path.join(a.out_dir, "%d-%d.zip" % (contract["id"], a.version))
        with open(path, "wb") as f:
            f.write(bundle(contract, names, a.version))
        print(path)


if __name__ == "__main__":
    main()
