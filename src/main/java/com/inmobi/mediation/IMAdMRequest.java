package com.inmobi.mediation;

import android.location.Location;

import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Ad request details
 * <p>
 * The {@link IMAdMRequest} provides information that is to be used when
 * fetching the ad.
 */
public class IMAdMRequest {
    // ID properties
    public static enum IMAdMIDType {
        ID_LOGIN, ID_SESSION
    }

    /**
     * Holds one value per ID type, so adding a type again replaces its value.
     */
    private Map<IMAdMIDType, String> idTypes = new HashMap<IMAdMIDType, String>();

    // Gender types
    public enum IMAdMGender {
        NONE, MALE, FEMALE
    }

    // Education type
    public enum IMAdMEducation {
        NONE, HIGHSCHOOL, COLLEGE, BACHELORSDEGREE, MASTERSDEGREE, DOCTORALDEGREE, OTHER
    }

    // Ethnicity type
    public enum IMAdMEthnicity {
        NONE, MIXED, ASIAN, BLACK, HISPANIC, NATIVEAMERICAN, WHITE, OTHER
    }

	// boolean to enable test mode in SDK
	private boolean testMode = false;

	// Age
	private Integer age = null;

	// Gender
	private IMAdMGender gender;
	private String interests = null;

	// Location
	private String postalCode = null;
	private Location currentLocation;
	private String locationWithCityStateCountry;
	private String areaCode;

	// Keywords
	private String keywords;

    private Date dateOfBirth;
    /**
     * A null Integer here, as with age, means the field was not set.
     */
    private Integer income;
    private IMAdMEducation education;
    private IMAdMEthnicity ethnicity;

    private String searchString;

	/**
	 * Single add and remove calls lock the list themselves. Iteration must hold the list lock
	 * explicitly, as networkExtras(adapter) does.
	 */
	private List<IMAdMNetworkExtras> networkExtras = Collections
			.synchronizedList(new ArrayList<IMAdMNetworkExtras>());


	/**
	 * boolean to enable/disable Location inquiry from Server.
	 * 
	 * @return always false
	 */
	public boolean isLocationInquiryAllowed() {
		// Always false, whatever else is set on the request.
		return false;
	}

	/**
	 * This method returns the currentLocation set
	 * 
	 * @return Location
	 */
	public Location getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * This method sets the Location for targeting in the ad request
	 * 
	 * @param currentLocation
	 */
	public void setCurrentLocation(Location currentLocation) {
		this.currentLocation = currentLocation;
	}

	/**
	 * This method sets the location for targeting in form City, State, Country.
	 * 
	 * @param city
	 * @param state
	 * @param country
	 */
	public void setLocationWithCityStateCountry(String city, String state,
			String country) {
		// Null parts become the text "null": ("A", null, "C") gives "A-null-C". A part that
		// contains a hyphen makes the joined string ambiguous to split.
		this.locationWithCityStateCountry = city + "-" + state + "-" + country;
	}

	/**
	 * This method returns the city, state, country that has been set for
	 * targeting.
	 * 
	 * @return location in City-State-Country format
	 */
	public String getLocationWithCityStateCountry() {
		return locationWithCityStateCountry;
	}

	/**
     * boolean to check whether SDK will make requests in Test mode.
     * 
	 * @return testMode
	 */
	public boolean isTestMode() {
		return testMode;
	}

	/**
     * Set to true if test ads should be requested. This setting should be on
     * before an ad is requested
	 * 
     * @param testMode
	 */
	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}

	/**
	 * This method returns the Keywords that was set for targeting
	 * 
	 * @return keywords
	 */
	public String getKeywords() {
		return keywords;
	}

	/**
	 * This method sets the Keywords for targeting.
	 * 
	 * @param keywords
	 */
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getSearchString() {
		return searchString;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	/**
	 * This method returns the Postal Code set for targeting in the ad request
	 * 
	 * @return PostalCode
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * This method sets the Postal Code for targeting in the ad request
	 * 
	 * @param postalCode
	 */
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * This method returns the Area Code set for targeting in the ad request
	 * 
	 * @return AreaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * This method sets the Area Code for targeting in the ad request
	 * 
	 * @param areaCode
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

    /**
     * This method returns the date of birth that was set for targeting
     * 
     * @return dateOfBirth
     */
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * This method sets the date of birth for targeting
     * 
     * @param dateOfBirth
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * This method returns the income set for targeting.
     * 
     * @return income
     */
    public Integer getIncome() {
        return income;
    }

    /**
     * This method is used to set the income for targeting.
     * 
     * @param income
     */
    public void setIncome(Integer income) {
        this.income = income;
    }

	/**
	 * This method returns the age that was set for targeting
	 * 
	 * @return Age
	 */
	public Integer getAge() {
		return age;
	}

	/**
	 * This method sets the age for targeting
	 * 
     * @param age
	 */
	public void setAge(Integer age) {
		this.age = age;
	}

	/**
	 * This method returns the education that was set for targeting
	 * 
	 * @return education qualification
	 */
	public IMAdMEducation getEducation() {
		return education;
	}

	/**
	 * This method sets the education qualification for targeting
	 * 
     * @param education
	 */
    public void setEducation(IMAdMEducation education) {
		this.education = education;
	}

	/**
	 * This method returns the ethnicity set for targeting
	 * 
	 * @return Ethnicity
	 */
    public IMAdMEthnicity getEthnicity() {
		return ethnicity;
	}

	/**
	 * This method sets the ethnicity for targeting
	 * 
     * @param ethnicity
	 */
    public void setEthnicity(IMAdMEthnicity ethnicity) {
		this.ethnicity = ethnicity;
	}

	/**
	 * This method sets the gender for targeting
	 * 
     * @param gender
	 */
    public void setGender(IMAdMGender gender) {
		this.gender = gender;
	}

	/**
	 * This method returns the gender that was set for targeting
	 * 
	 * @return Gender
	 */
    public IMAdMGender getGender() {
		return gender;
	}

	/**
	 * This method returns the interests that was set for targeting
	 * 
	 * @return Interests
	 */
	public String getInterests() {
		return interests;
	}

	/**
	 * This method sets the interests for targeting
	 * 
     * @param interests
	 */
	public void setInterests(String interests) {
		this.interests = interests;
	}

    /** Gets the network extras whose type matches the adapter's extras type. */
    public IMAdMNetworkExtras networkExtras(IMAdMGenericAdapter adapter) {
		// The lock is held for the whole iteration. Matching uses the exact runtime class, so a
		// subclass of the adapter's extras type does not match. The first match in insertion order
		// wins, and null means none was added.
		synchronized (networkExtras) {
			Iterator<IMAdMNetworkExtras> extras = networkExtras.iterator();
			while (extras.hasNext()) {
                IMAdMNetworkExtras value = extras.next();
				if (value.getClass().equals(adapter.getAdNetworkExtrasType())) {
					return value;
				}
			}
			return null;
		}
	}

	/** Adds network extras, replacing an equal entry already added. */
	public void addNetworkExtras(IMAdMNetworkExtras extras) {
		// Replacement relies on equals(). For a class that keeps Object.equals, only the same
		// instance is removed. Two instances of one class can then both stay, and the lookup
		// returns the earlier one.
		removeNetworkExtras(extras);
		networkExtras.add(extras);
	}

	/** Removes the given network extras. */
	public void removeNetworkExtras(IMAdMNetworkExtras extras) {
		// Removes only the first equal entry and does nothing when none is present.
		networkExtras.remove(extras);
	}

    /**
     * This method allows one to add UID to the request. For e.g. developer can
     * pass login ID through this method for targeting in ad request.
     * 
     * @param idType
     *            type of the ID
     * @param idVal
     *            value of the ID
     */
    public void addIDType(IMAdMRequest.IMAdMIDType idType, String idVal) {
        // idTypes is set at declaration and never reassigned here, so this check always passes. A
        // null idType is accepted as a HashMap key.
        if (idTypes != null) {
            idTypes.put(idType, idVal);
        }
    }

    /**
     * This method returns the IDVal provided against each id
     * 
     * @param idType
     * @return the value set for the ID type, or null
     */
    public String getIDType(IMAdMRequest.IMAdMIDType idType) {
        return idTypes != null ? idTypes.get(idType) : null;
    }

    /**
     * This method removes the ID.
     * 
     * @param idType
     */
    public void removeIDType(IMAdMRequest.IMAdMIDType idType) {
        if (idTypes != null) {
            idTypes.remove(idType);
        }
    }

}
