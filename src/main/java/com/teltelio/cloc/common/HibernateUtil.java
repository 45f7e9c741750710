package com.teltelio.cloc.common;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One SessionFactory for the whole service, built once from hibernate.cfg.xml.
 */
public class HibernateUtil {

	/**
	 * Built during class initialization: a bad configuration fails the first use with
	 * ExceptionInInitializerError.
	 */
	private static final SessionFactory sessionFactory = new Configuration().configure()
			.buildSessionFactory();

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
