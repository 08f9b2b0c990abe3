// Stands in for the mall server's endpoints for the member's own screens (activities, score draws, messages, help, prize QR codes).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MineEndpoints {
    static void register(final MallServer s) {
        String[][] publicLists = {{"queryMallMoreActivity.do", "moreActivities"},
                {"queryScoreActivityList.do", "scoreActivities"}, {"queryHelpCenterList.do", "helpEntries"}};
        for (final String[] list : publicLists) {
            s.on(list[0], new MallServer.Handler() {
                @Override
                public JsonObject handle(Request r) {
                    return MallServer.ok(MallServer.rows(s.list(list[1]), r));
                }
            });
        }

        s.on("queryMallMessageCenter.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(MallServer.rows(own(s, "messages", r, null), r));
            }
        });

        // The message's page; reading it marks the message read.
        s.on("queryMallMessageDetail.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                for (JsonElement e : own(s, "messages", r, null)) {
                    JsonObject msg = e.getAsJsonObject();
                    if (MallServer.str(msg, "mmmeId").equals(r.param("mmmeId"))) {
                        msg.addProperty("isRead", "1");
                        return MallServer.ok(msg);
                    }
                }
                return MallServer.fail("没有找到该消息");
            }
        });

        // flag names the activity (its megoId: "2" wheel, "3" golden egg).
        s.on("queryMyActivity.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(MallServer.rows(own(s, "prizeRecords", r, r.param("flag", "")), r));
            }
        });

        s.on("queryMyScoreActivity.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(MallServer.rows(own(s, "scoreRecords", r, null), r));
            }
        });
    }

    /** The section's rows of the requesting member, of activity megoId when one is given. */
    private static JsonArray own(MallServer s, String section, Request r, String megoId) {
        String museId = MallServer.str(s.member(r), "museId");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(section)) {
            JsonObject row = e.getAsJsonObject();
            if (museId.equals(MallServer.str(row, "museId"))
                    && (megoId == null || megoId.isEmpty() || megoId.equals(MallServer.str(row, "megoId")))) {
                out.add(row);
            }
        }
        return out;
    }
}
