// Stands in for the mall server's endpoints for the home page: adverts, hot goods, recommended stores,
// unread messages, activity switches and the area lookup.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeEndpoints {
    static void register(final MallServer s) {
        s.on("queryAdvertPositionList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(s.list("advertPositions"));
            }
        });

        s.on("queryAdvertismentList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String position = r.param("position", "");
                JsonArray out = new JsonArray();
                for (JsonElement e : s.list("adverts")) {
                    if (position.equals(MallServer.str(e.getAsJsonObject(), "likjPositionId"))) {
                        out.add(e);
                    }
                }
                return MallServer.ok(out);
            }
        });

        s.on("queryHotGoodsList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String storeTypeId = r.param("storeTypeId", "");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.list("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (storeTypeId.isEmpty() ? "1".equals(MallServer.str(g, "mgooIsHot"))
                            : storeTypeId.equals(MallServer.str(g, "storeTypeId"))) {
                        rows.add(g);
                    }
                }
                return MallServer.ok(MallServer.rows(rows, r));
            }
        });

        s.on("queryRecommendStoreList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String areaId = r.param("mstoAreaId", "");
                String storeTypeId = r.param("storeTypeId", "");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.list("stores")) {
                    JsonObject st = e.getAsJsonObject();
                    if ("1".equals(MallServer.str(st, "mstoIsRecommend"))
                            && (areaId.isEmpty() || areaId.equals(MallServer.str(st, "mstoAreaId")))
                            && (storeTypeId.isEmpty() || storeTypeId.equals(MallServer.str(st, "storeTypeId")))) {
                        rows.add(st);
                    }
                }
                return MallServer.ok(MallServer.rows(rows, r));
            }
        });

        s.on("queryUnreadMallMessage.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                int count = 0;
                for (JsonElement e : s.list("messages")) {
                    JsonObject msg = e.getAsJsonObject();
                    if (MallServer.str(m, "museId").equals(MallServer.str(msg, "museId"))
                            && "0".equals(MallServer.str(msg, "isRead"))) {
                        count++;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("count", String.valueOf(count));
                return MallServer.ok(result);
            }
        });

        s.on("getActivityStatus.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(s.list("activityStatus"));
            }
        });

        s.on("getAreaByAreaName.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject area = s.find("areas", "sysaName", r.param("areaName", ""));
                if (area == null) {
                    return MallServer.fail("没有找到该地区");
                }
                return MallServer.ok(area);
            }
        });
    }
}
