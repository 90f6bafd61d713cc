/*
 * Holds the six values of a check-in request body, which Jackson writes in the fixed order mac,
 * platform, location, idDevice, connectionType, language. All values are boxed, so an unset one
 * stays null and is dropped rather than written as 0. There is no map for unknown keys, so only
 * these six keys can be written.
 */
package es.in2.gp.bp_webapp.ws;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Data of a check-in request. A null device id is left out on output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "mac",
    "platform",
    "location",
    "idDevice",
    "connectionType",
    "language"
})
public class STWRequestData {

    @JsonProperty("mac")
    private String mac;
    // In the tests the body of a hotel tap carries platform 1, and location is the hotel's code as
    // a number: choosing code "999" writes "location":999.
    @JsonProperty("platform")
    private Integer platform;
    @JsonProperty("location")
    private Integer location;
    // Null when no device id is known; the body then has no idDevice key at all, as in the Wi-Fi
    // test's expected {"mac":…,"platform":1,"location":999,"connectionType":0,"language":5}.
    @JsonProperty("idDevice")
    private String idDevice;
    // 0 for Wi-Fi, 1 for any other connection.
    @JsonProperty("connectionType")
    private Integer connectionType;
    // An STWLanguageCode code.
    @JsonProperty("language")
    private Integer language;

    // The accessors are named getMAC and setMAC, but the annotation fixes the JSON key as
    // lower-case "mac".
    @JsonProperty("mac")
    public String getMAC() {
        return mac;
    }

    @JsonProperty("mac")
    public void setMAC(String mac) {
        this.mac = mac;
    }

    @JsonProperty("platform")
    public Integer getPlatform() {
        return platform;
    }

    @JsonProperty("platform")
    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    @JsonProperty("location")
    public Integer getLocation() {
        return location;
    }

    @JsonProperty("location")
    public void setLocation(Integer location) {
        this.location = location;
    }

    @JsonProperty("idDevice")
    public String getIdDevice() {
        return idDevice;
    }

    @JsonProperty("idDevice")
    public void setIdDevice(String idDevice) {
        this.idDevice = idDevice;
    }

    @JsonProperty("connectionType")
    public Integer getConnectionType() {
        return connectionType;
    }

    @JsonProperty("connectionType")
    public void setConnectionType(Integer connectionType) {
        this.connectionType = connectionType;
    }

    @JsonProperty("language")
    public Integer getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(Integer language) {
        this.language = language;
    }

}
