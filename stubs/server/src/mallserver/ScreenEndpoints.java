// Stands in for the mall server's endpoints for the other screens' lists (goods, stores, store types, comments, cars and houses).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ScreenEndpoints {
    static void register(final MallServer s) {
        s.on("getGoodsComment.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String mgooId = r.param("mgooId", "");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.list("goodsComments")) {
                    if (mgooId.equals(MallServer.str(e.getAsJsonObject(), "mgooId"))) {
                        rows.add(e);
                    }
                }
                return MallServer.ok(MallServer.rows(rows, r));
            }
        });

        // Car and house goods (mgooType "2"), of one goods type when typeId names one.
        s.on("queryMallGoodsList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String typeId = r.param("typeId", "");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.list("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if ("2".equals(MallServer.str(g, "mgooType"))
                            && (typeId.isEmpty() || typeId.equals(MallServer.str(g, "storeTypeId")))) {
                        rows.add(g);
                    }
                }
                return MallServer.ok(MallServer.rows(rows, r));
            }
        });

        // The area's stores, nearest to (mstolat, mstoLng) first when both are given.
        s.on("getNearMallStoreList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String areaId = r.param("mstoAreaId", "");
                final double[] at = {number(r.param("mstolat", "")), number(r.param("mstoLng", ""))};
                List<JsonObject> found = new ArrayList<JsonObject>();
                for (JsonElement e : s.list("stores")) {
                    if (areaId.equals(MallServer.str(e.getAsJsonObject(), "mstoAreaId"))) {
                        found.add(e.getAsJsonObject());
                    }
                }
                if (!Double.isNaN(at[0]) && !Double.isNaN(at[1])) {
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Double.compare(distance(a, at), distance(b, at));
                        }
                    });
                }
                JsonArray rows = new JsonArray();
                for (JsonObject st : found) {
                    rows.add(st);
                }
                return MallServer.ok(MallServer.rows(rows, r));
            }
        });

        s.on("queryMallStoreType.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(s.list("storeTypes"));
            }
        });
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double distance(JsonObject store, double[] at) {
        return Math.hypot(number(MallServer.str(store, "mstoLat")) - at[0], number(MallServer.str(store, "mstoLng")) - at[1]);
    }
}
