package ez.store.maintenance;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * Starts the embedded EJB container once per test run, against the MariaDB database of the
 * db.url, db.user and db.password system properties, and looks the remote services up in it.
 */
public final class Container {

	private static EJBContainer container;

	private Container() {
	}

	private static synchronized EJBContainer get() {
		if (container == null) {
			Properties p = new Properties();
			p.put("ezstoreDS", "new://Resource?type=DataSource");
			p.put("ezstoreDS.JdbcDriver", "org.mariadb.jdbc.Driver");
			p.put("ezstoreDS.JdbcUrl", System.getProperty("db.url", "jdbc:mariadb://localhost:3306/ezstore"));
			p.put("ezstoreDS.UserName", System.getProperty("db.user", "ezstore"));
			p.put("ezstoreDS.Password", System.getProperty("db.password", "ezstore"));
			container = EJBContainer.createEJBContainer(p);
			Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		}
		return container;
	}

	/** The remote service of a bean, e.g. service(CountryServiceBean.class, ICountryService.class). */
	public static <T> T service(Class<?> bean, Class<T> remote) {
		try {
			return remote.cast(get().getContext().lookup("java:global/ez-store-maintenance/" + bean.getSimpleName() + "!" + remote.getName()));
		} catch (NamingException e) {
			throw new IllegalStateException(e);
		}
	}
}
