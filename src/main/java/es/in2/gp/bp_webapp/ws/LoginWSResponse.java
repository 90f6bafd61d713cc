/*
 * Binds one JSON object with Jackson. The "valor" key is read into and written from an IDSes, and
 * all other keys are kept in a map and written back after it. The Java property is named idSes,
 * but the annotations on the field and both accessors pin the wire key to "valor".
 */
package es.in2.gp.bp_webapp.ws;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Reply of Login/APPBP: the session under "valor". Other keys, such as mensaje and ok, go to
 * additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "valor"
})
public class LoginWSResponse {

    @JsonProperty("valor")
    private IDSes idSes;
    // Starts empty so the any-setter can always put into it. Output order of these keys follows
    // the HashMap, not their input order.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("valor")
    public IDSes getIdSes() {
        return idSes;
    }

    @JsonProperty("valor")
    public void setIdSes(IDSes idSes) {
        this.idSes = idSes;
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
