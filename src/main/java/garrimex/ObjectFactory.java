package garrimex;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the garrimex package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _GetGroupConcepts_QNAME = new QName(
			"http://CRCDataService/", "GetGroupConcepts");
	private final static QName _TestService_QNAME = new QName(
			"http://CRCDataService/", "TestService");
	private final static QName _GetConceptData_QNAME = new QName(
			"http://CRCDataService/", "GetConceptData");
	private final static QName _GetGroupConceptData_QNAME = new QName(
			"http://CRCDataService/", "GetGroupConceptData");
	private final static QName _GetConceptSize_QNAME = new QName(
			"http://CRCDataService/", "GetConceptSize");
	private final static QName _TestServiceResponse_QNAME = new QName(
			"http://CRCDataService/", "TestServiceResponse");
	private final static QName _GetGroupConceptsResponse_QNAME = new QName(
			"http://CRCDataService/", "GetGroupConceptsResponse");
	private final static QName _GetConceptDataResponse_QNAME = new QName(
			"http://CRCDataService/", "GetConceptDataResponse");
	private final static QName _GetConceptSizeResponse_QNAME = new QName(
			"http://CRCDataService/", "GetConceptSizeResponse");
	private final static QName _GetGroupConceptDataResponse_QNAME = new QName(
			"http://CRCDataService/", "GetGroupConceptDataResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: garrimex
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link GetConceptData }
	 * 
	 */
	public GetConceptData createGetConceptData() {
		// The no-argument create methods exist so a JAXBContext built on this registry can find
		// and instantiate every bound class. Removing one leaves that class unknown to a context
		// created from the package alone.
		return new GetConceptData();
	}

	/**
	 * Create an instance of {@link GetGroupConceptDataResponse }
	 * 
	 */
	public GetGroupConceptDataResponse createGetGroupConceptDataResponse() {
		return new GetGroupConceptDataResponse();
	}

	/**
	 * Create an instance of {@link GetConceptDataResponse }
	 * 
	 */
	public GetConceptDataResponse createGetConceptDataResponse() {
		return new GetConceptDataResponse();
	}

	/**
	 * Create an instance of {@link GetGroupConceptsResponse }
	 * 
	 */
	public GetGroupConceptsResponse createGetGroupConceptsResponse() {
		return new GetGroupConceptsResponse();
	}

	/**
	 * Create an instance of {@link GetGroupConceptData }
	 * 
	 */
	public GetGroupConceptData createGetGroupConceptData() {
		return new GetGroupConceptData();
	}

	/**
	 * Create an instance of {@link TestServiceResponse }
	 * 
	 */
	public TestServiceResponse createTestServiceResponse() {
		return new TestServiceResponse();
	}

	/**
	 * Create an instance of {@link GetConceptSizeResponse }
	 * 
	 */
	public GetConceptSizeResponse createGetConceptSizeResponse() {
		return new GetConceptSizeResponse();
	}

	/**
	 * Create an instance of {@link GetConceptSize }
	 * 
	 */
	public GetConceptSize createGetConceptSize() {
		return new GetConceptSize();
	}

	/**
	 * Create an instance of {@link TestService }
	 * 
	 */
	public TestService createTestService() {
		return new TestService();
	}

	/**
	 * Create an instance of {@link GetGroupConcepts }
	 * 
	 */
	public GetGroupConcepts createGetGroupConcepts() {
		return new GetGroupConcepts();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupConcepts }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetGroupConcepts")
	public JAXBElement<GetGroupConcepts> createGetGroupConcepts(
			GetGroupConcepts value) {
		// The null scope makes this a global element declaration, so it binds at the document root
		// or wherever a global element is referenced, not only inside one enclosing type.
		return new JAXBElement<GetGroupConcepts>(_GetGroupConcepts_QNAME,
				GetGroupConcepts.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TestService }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "TestService")
	public JAXBElement<TestService> createTestService(TestService value) {
		// Like the other JAXBElement factories, this must return the declared type's class so that
		// JAXB can pick this declaration when it unmarshals a TestService element in the service
		// namespace.
		return new JAXBElement<TestService>(_TestService_QNAME,
				TestService.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetConceptData }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetConceptData")
	public JAXBElement<GetConceptData> createGetConceptData(
			GetConceptData value) {
		return new JAXBElement<GetConceptData>(_GetConceptData_QNAME,
				GetConceptData.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupConceptData }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetGroupConceptData")
	public JAXBElement<GetGroupConceptData> createGetGroupConceptData(
			GetGroupConceptData value) {
		// This method has the same name as the no-argument createGetGroupConceptData and differs
		// only in its parameter. Any reflection or tooling that looks up factory methods by name
		// alone must also match on the parameter list.
		return new JAXBElement<GetGroupConceptData>(
				_GetGroupConceptData_QNAME, GetGroupConceptData.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetConceptSize }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetConceptSize")
	public JAXBElement<GetConceptSize> createGetConceptSize(
			GetConceptSize value) {
		return new JAXBElement<GetConceptSize>(_GetConceptSize_QNAME,
				GetConceptSize.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TestServiceResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "TestServiceResponse")
	public JAXBElement<TestServiceResponse> createTestServiceResponse(
			TestServiceResponse value) {
		return new JAXBElement<TestServiceResponse>(
				_TestServiceResponse_QNAME, TestServiceResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupConceptsResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetGroupConceptsResponse")
	public JAXBElement<GetGroupConceptsResponse> createGetGroupConceptsResponse(
			GetGroupConceptsResponse value) {
		return new JAXBElement<GetGroupConceptsResponse>(
				_GetGroupConceptsResponse_QNAME,
				GetGroupConceptsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetConceptDataResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetConceptDataResponse")
	public JAXBElement<GetConceptDataResponse> createGetConceptDataResponse(
			GetConceptDataResponse value) {
		return new JAXBElement<GetConceptDataResponse>(
				_GetConceptDataResponse_QNAME, GetConceptDataResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetConceptSizeResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetConceptSizeResponse")
	public JAXBElement<GetConceptSizeResponse> createGetConceptSizeResponse(
			GetConceptSizeResponse value) {
		return new JAXBElement<GetConceptSizeResponse>(
				_GetConceptSizeResponse_QNAME, GetConceptSizeResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetGroupConceptDataResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://CRCDataService/", name = "GetGroupConceptDataResponse")
	public JAXBElement<GetGroupConceptDataResponse> createGetGroupConceptDataResponse(
			GetGroupConceptDataResponse value) {
		// The request and response pairs (GetGroupConceptData and GetGroupConceptDataResponse, and
		// likewise for the other operations) are separate element declarations. Each pair needs
		// its own QName constant and its own factory method, and the local names must stay
		// distinct within the namespace.
		return new JAXBElement<GetGroupConceptDataResponse>(
				_GetGroupConceptDataResponse_QNAME,
				GetGroupConceptDataResponse.class, null, value);
	}

}
