/*
 * Wraps a web-service reply with the keys mensaje, ok and valor, where valor holds a list of Pais
 * objects. Unknown top-level keys are kept in a map and written back on output.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "mensaje",
    "ok",
    "valor"
})
public class HotelsWSResponse {

    @JsonProperty("mensaje")
    private Object mensaje;
    // ok is kept as text, so callers compare strings rather than test a boolean.
    @JsonProperty("ok")
    private String ok;
    // The JSON key valor binds to the field pais. It starts null, so a reply without valor leaves
    // getPais returning null rather than an empty list, and NON_NULL then leaves it out.
    @JsonProperty("valor")
    private List<Pais> pais = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("mensaje")
    public Object getMensaje() {
        return mensaje;
    }

    @JsonProperty("mensaje")
    public void setMensaje(Object mensaje) {
        this.mensaje = mensaje;
    }

    @JsonProperty("ok")
    public String getOk() {
        return ok;
    }

    @JsonProperty("ok")
    public void setOk(String ok) {
        this.ok = ok;
    }

    @JsonProperty("valor")
    public List<Pais> getPais() {
        return pais;
    }

    @JsonProperty("valor")
    public void setPais(List<Pais> pais) {
        this.pais = pais;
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
