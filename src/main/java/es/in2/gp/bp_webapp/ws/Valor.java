/*
 * Binds a JSON object with the keys imagenfondo, linkfondo, politicaprivacidad and textofondo.
 * Null fields are skipped on output, and any other key is collected in a map that is written back
 * beside the declared ones.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "imagenfondo",
    "linkfondo",
    "politicaprivacidad",
    "textofondo"
})

public class Valor {

    @JsonProperty("imagenfondo")
    private String imagenfondo;
    // linkfondo is typed Object, so it may arrive as a string, number, object, array or null, and
    // callers must check its runtime type.
    @JsonProperty("linkfondo")
    private Object linkfondo;
    // The key is politicaprivacidad with no underscore, unlike politica_privacidad in Hotel; a
    // reply that used the underscored form here would land in additionalProperties and leave this
    // field null.
    @JsonProperty("politicaprivacidad")
    private String politicaprivacidad;
    @JsonProperty("textofondo")
    private String textofondo;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("imagenfondo")
    public String getImagenfondo() {
        return imagenfondo;
    }

    @JsonProperty("imagenfondo")
    public void setImagenfondo(String imagenfondo) {
        this.imagenfondo = imagenfondo;
    }

    @JsonProperty("linkfondo")
    public Object getLinkfondo() {
        return linkfondo;
    }

    @JsonProperty("linkfondo")
    public void setLinkfondo(Object linkfondo) {
        this.linkfondo = linkfondo;
    }

    @JsonProperty("politicaprivacidad")
    public String getPoliticaprivacidad() {
        return politicaprivacidad;
    }

    @JsonProperty("politicaprivacidad")
    public void setPoliticaprivacidad(String politicaprivacidad) {
        this.politicaprivacidad = politicaprivacidad;
    }

    @JsonProperty("textofondo")
    public String getTextofondo() {
        return textofondo;
    }

    @JsonProperty("textofondo")
    public void setTextofondo(String textofondo) {
        this.textofondo = textofondo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
