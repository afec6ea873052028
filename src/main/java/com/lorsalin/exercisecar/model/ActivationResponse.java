/*
 * Reply type whose annotation makes xUtils parse it with ActivationParser; data holds the single
 * activation flag and stays null when result is false.
 */
package com.lorsalin.exercisecar.model;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ActivationParser.class)
public class ActivationResponse extends BaseResponse {
    public ActivationVO data;
	public class ActivationVO   {
		private String activationFlag;

		public String getActivationFlag() {
			return activationFlag;
		}

		public void setActivationFlag(String activationFlag) {
			this.activationFlag = activationFlag;
		}
		
	}
	
}
