package ez.store.authenticate.ejb.session.manager.bean;

import java.io.Serializable;

/**
 * One condition of a query: a field name and its operator. toString() gives the HQL predicate,
 * whose parameter is the field name after its first ".".
 */
public class Criteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String valueName;
	private String operator;

	public Criteria(String valueName, String operator) {
		this.valueName = valueName;
		this.operator = operator;
	}

	public String getValueName() {
		return valueName;
	}

	public String getOperator() {
		return operator;
	}

	@Override
	public String toString() {
		return new StringBuilder(valueName).append(" ").append(operator).append(" :")
				.append(valueName.substring(valueName.indexOf(".") + 1)).toString();
	}
}
