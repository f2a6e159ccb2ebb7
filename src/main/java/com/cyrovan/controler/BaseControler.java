/*
 * Base class for controllers whose @ModelAttribute method runs before each handler method.
 */
package com.cyrovan.controler;

import org.springframework.web.bind.annotation.ModelAttribute;

public class BaseControler {
	@ModelAttribute
	public  void init(){
		System.out.println("");
	}
}
