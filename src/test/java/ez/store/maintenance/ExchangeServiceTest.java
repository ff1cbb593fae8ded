/*
 * Checks that the exchange service lists only the rates linked to a location. Two rates are saved
 * for the account, and a direct JDBC insert into tbl_exchange_locations links just one of them to
 * locationId. gets for that location must then return that single rate.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;

import ez.store.maintenance.ejb.entity.ExchangeRate;
import ez.store.maintenance.ejb.session.service.IExchangeService;
import ez.store.maintenance.ejb.session.service.bean.ExchangeServiceBean;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.junit.Test;

public class ExchangeServiceTest {

	private final IExchangeService service = Container.service(ExchangeServiceBean.class, IExchangeService.class);
	/**
	 * locationId is one past accountId, so the two values differ.
	 */
	private final long accountId = System.nanoTime(), locationId = accountId + 1;

	private ExchangeRate add(String code) {
		ExchangeRate r = new ExchangeRate();
		r.setAccountId(accountId);
		r.setExchangeCode(code);
		r.setStatus("1");
		return (ExchangeRate) service.persist(r);
	}

	@Test
	public void listsTheRatesOfAStore() throws Exception {
		ExchangeRate usd = add("USD-VND");
		add("EUR-VND");
		// Connection settings come from the db.url, db.user and db.password system properties,
		// with local MariaDB defaults; try-with-resources closes the connection.
		try (Connection c = DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/ezstore"),
				System.getProperty("db.user", "ezstore"), System.getProperty("db.password", "ezstore"))) {
			// Links only the USD rate to locationId, so the EUR rate must be filtered out.
			c.createStatement().executeUpdate("insert into tbl_exchange_locations (account_id, exchange_id, location_id, status) values ("
					+ accountId + ", " + usd.getExchangeId() + ", " + locationId + ", '1')");
		}
		List<ExchangeRate> rates = service.gets(locationId);
		assertEquals(1, rates.size());
		assertEquals("USD-VND", rates.get(0).getExchangeCode());
	}
}
