/*
 * Stand-in for the InMobi Android SDK 3.6 ad request (com.inmobi.androidsdk.IMAdRequest): holds the
 * targeting the adapters and the SDK test screen set; the stand-in ad views fill every request.
 */
package com.inmobi.androidsdk;

import android.location.Location;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IMAdRequest {
	public enum EducationType { Edu_None, Edu_HighSchool, Edu_InCollege, Edu_BachelorsDegree, Edu_MastersDegree, Edu_DoctoralDegree, Edu_Other }

	public enum GenderType { NONE, MALE, FEMALE }

	public enum EthnicityType { Eth_None, Eth_Mixed, Eth_Asian, Eth_Black, Eth_Hispanic, Eth_NativeAmerican, Eth_White, Eth_Other }

	public enum IMIDType { ID_LOGIN, ID_SESSION }

	public enum ErrorCode { INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL }

	private final Map<String, Object> params = new HashMap<String, Object>();

	public void setLocationInquiryAllowed(boolean allowed) { params.put("locationInquiryAllowed", allowed); }
	public void setCurrentLocation(Location location) { params.put("location", location); }
	public void setTestMode(boolean testMode) { params.put("testMode", testMode); }
	public void setKeywords(String keywords) { params.put("keywords", keywords); }
	public void setSearchString(String searchString) { params.put("searchString", searchString); }
	public void setEducation(EducationType education) { params.put("education", education); }
	public void setGender(GenderType gender) { params.put("gender", gender); }
	public void setEthnicity(EthnicityType ethnicity) { params.put("ethnicity", ethnicity); }
	public void setAge(int age) { params.put("age", age); }
	public void setIncome(int income) { params.put("income", income); }
	public void setDateOfBirth(Date dateOfBirth) { params.put("dateOfBirth", dateOfBirth); }
	public void setAreaCode(String areaCode) { params.put("areaCode", areaCode); }
	public void setInterests(String interests) { params.put("interests", interests); }
	public void setLocationWithCityStateCountry(String city, String state, String country) { params.put("cityStateCountry", city + "-" + state + "-" + country); }
	public void setPostalCode(String postalCode) { params.put("postalCode", postalCode); }
	public void addIDType(IMIDType idType, String value) { params.put(idType.name(), value); }
	public void setRequestParams(Map<String, String> requestParams) { params.put("requestParams", requestParams); }

	@Override
	public String toString() {
		return params.toString();
	}
}
