/*
 * Reply shape for a list of records: result holds rows, each with an id, order number, status, a
 * QR-code string and a nested MallActEggAdapterEntity carrying a name. Getters only; nothing here
 * validates or converts values.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsActivityZhuangpanRecordList extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String maloId;
            private String maloOrderNo;
            private String maloStatus;
            /**
             * Kept as raw text; no decoding happens here.
             */
            private String maloQrCode;
            /**
             * May be null, so getMallActEggAdapter() must be checked before getMaeaName() is
             * called, or the call throws.
             */
            private MallActEggAdapterEntity mallActEggAdapter;

            public String getMaloId() {
                return maloId;
            }

            public String getMaloOrderNo() {
                return maloOrderNo;
            }

            public String getMaloStatus() {
                return maloStatus;
            }

            public String getMaloQrCode() {
                return maloQrCode;
            }

            public MallActEggAdapterEntity getMallActEggAdapter() {
                return mallActEggAdapter;
            }

            public static class MallActEggAdapterEntity {
                private String maeaName;

                public String getMaeaName() {
                    return maeaName;
                }
            }
        }
    }
}
