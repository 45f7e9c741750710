/*
 * Serves GET /greeting with a fixed Greeting (id 1, text "Heey" and three names) written as JSON
 * after a literal label line.
 */
package com.teltelio.cloc.clocWS.hello;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.json.JSONObject;

@Path("/greeting")
public class GreetingController {

    @GET
	@Produces({"application/json"})
    public Response saludar() {
    	
    	String[] arr = {"Avila", "Burgos", "León"};
        Greeting greeting = new Greeting(1L, 
        		"Heey", arr);
        
        JSONObject json = new JSONObject();
        json.put("idGreeting", greeting.getId());
        json.put("GreetingContent", greeting.getContent());        
        json.put("ArryString", greeting.getArrayString());
        
        
    	// The body is the label text, a newline and then the JSON, so a client has to skip the
    	// first line before it can parse the body.
    	String result = "@Produces(\"application/json\") Output \n" + json;
		return Response.status(200).entity(result).build();
    }
}
