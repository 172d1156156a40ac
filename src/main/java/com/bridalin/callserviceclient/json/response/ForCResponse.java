/*
 * A status response whose CallInfo object carries three lists: jingxuan and xianshitehui of
 * ForCModel, and tuijian of ForCTModel.
 */
package com.bridalin.callserviceclient.json.response;

import com.bridalin.callserviceclient.json.model.ForCModel;
import com.bridalin.callserviceclient.json.model.ForCTModel;

import java.util.List;

public class ForCResponse extends BaseResponse {
	public Info CallInfo;

	public static class Info {
		public List<ForCModel> jingxuan;
		public List<ForCModel> xianshitehui;
		public List<ForCTModel> tuijian;
	}
}
