/*
 * Binds one JSON object with Jackson: "pais" to a String, "hoteles" to a list of Hotel, and any
 * other key to a map written back after those two. A key that is null or absent stays null and is
 * omitted when written.
 */
package es.in2.gp.bp_webapp.ws;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One country of the hotel list: its name and its hotels. Unknown keys go to additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "pais",
    "hoteles"
})
public class Pais {

    @JsonProperty("pais")
    private String pais;
    @JsonProperty("hoteles")
    private List<Hotel> hoteles = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("pais")
    public String getPais() {
        return pais;
    }

    @JsonProperty("pais")
    public void setPais(String pais) {
        this.pais = pais;
    }

    @JsonProperty("hoteles")
    public List<Hotel> getHoteles() {
        // Hands out the stored list itself, so a caller's changes to it show in this object; the
        // setter likewise keeps the list it is given.
        return hoteles;
    }

    @JsonProperty("hoteles")
    public void setHoteles(List<Hotel> hoteles) {
        this.hoteles = hoteles;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
