package com.example.administrator.jufuyuan.response.index;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseQueryMallStoreType extends TempResponse {
}
