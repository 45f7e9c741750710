/*
 * Serves two fixed greetings under /greeting2, at /saludar and /despedir. Each is built the same
 * way as GET /greeting but has its own id, text and array of names. The class-level @Produces
 * applies to both methods, and each body is a label line followed by the JSON text.
 */
package com.teltelio.cloc.clocWS.hello;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.json.JSONObject;

@Path("/greeting2")
@Produces({"application/json"})
public class GreetingController2 {

    @GET
    @Path("/saludar")
    public Response saludar() {
    	
    	// Four names here, against two in despedir; the id and text match those of GET /greeting.
    	String[] arr = {"Segovia", "Soria", "Valladolid", "Zamora"};
        Greeting greeting = new Greeting(1L, 
        		"Heey", arr);
        
        JSONObject json = new JSONObject();
        json.put("idGreeting", greeting.getId());
        json.put("GreetingContent", greeting.getContent());        
        json.put("ArryString", greeting.getArrayString());
        
        
    	String result = "@Produces(\"application/json\") Output \n" + json;
		return Response.status(200).entity(result).build();
    }
    
    @GET
    @Path("/despedir")
    public Response despedir() {
    	
    	// Uses id 2, the text "HOOO" and a two-name array, with the same JSON keys as saludar.
    	String[] arr = {"Palencia", "Salamanca"};
        Greeting greeting = new Greeting(2L, 
        		"HOOO", arr);
        
        JSONObject json = new JSONObject();
        json.put("idGreeting", greeting.getId());
        json.put("GreetingContent", greeting.getContent());        
        json.put("ArryString", greeting.getArrayString());
        
    	String result = "@Produces(\"application/json\") Output \n" + json;
		return Response.status(200).entity(result).build();
    }
    
}
