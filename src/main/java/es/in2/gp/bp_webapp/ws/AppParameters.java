/*
 * Binds one JSON object with Jackson. The "valor" key is read into and written from a Valor. Every
 * other key goes through the any-setter into a map, which the any-getter writes back after valor,
 * so a round trip keeps keys that have no field.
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
 * Reply of ListaParametros: the app's parameters under "valor". Other keys, such as mensaje and
 * ok, go to additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "valor"
})
public class AppParameters {

    @JsonProperty("valor")
    private Valor valor;
    // Starts empty, never null, so the any-setter can put into it at once. A repeated key keeps
    // its last value, and on output the order of these keys is that of the HashMap.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("valor")
    public Valor getValor() {
        return valor;
    }

    @JsonProperty("valor")
    public void setValor(Valor valor) {
        this.valor = valor;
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
