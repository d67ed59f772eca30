/*
 * Holds a graph configuration message and a nested Node message for one entry of its node list.
 * The outer type carries nodes, packet factories and generators, status handlers, executors,
 * stream and side-packet names, queue and thread counts, and options; Node carries a calculator
 * name, its streams, side packets, handlers and options. Static add and set helpers change a given
 * instance in place: before appending, each checks q() on the current list and, when it is false,
 * reassigns the field from v_2.w. Both types route every call of t through a switch on the ordinal
 * of the v_2.g_2 argument.
 */
package app.graph.node;

import com.google.protobuf.a1_2;
import com.google.protobuf.b1_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;
import com.google.protobuf.x_2;

public final class CalculatorGraphConfig extends v_2<CalculatorGraphConfig, CalculatorGraphConfig.GraphConfigBuilder> implements p0_2 {
    /**
     * The field-name array in case 2 of t lists the fields in ascending order of these numbers,
     * from node (1) up to options (1001) and graphOptions (1002).
     */
    public static final int EXECUTOR_FIELD_NUMBER = 14;
    public static final int GRAPH_OPTIONS_FIELD_NUMBER = 1002;
    public static final int INPUT_SIDE_PACKET_FIELD_NUMBER = 16;
    public static final int INPUT_STREAM_FIELD_NUMBER = 10;
    public static final int INPUT_STREAM_HANDLER_FIELD_NUMBER = 12;
    public static final int MAX_QUEUE_SIZE_FIELD_NUMBER = 11;
    public static final int NODE_FIELD_NUMBER = 1;
    public static final int NUM_THREADS_FIELD_NUMBER = 8;
    public static final int OPTIONS_FIELD_NUMBER = 1001;
    public static final int OUTPUT_SIDE_PACKET_FIELD_NUMBER = 17;
    public static final int OUTPUT_STREAM_FIELD_NUMBER = 15;
    public static final int OUTPUT_STREAM_HANDLER_FIELD_NUMBER = 13;
    public static final int PACKAGE_FIELD_NUMBER = 19;
    public static final int PACKET_FACTORY_FIELD_NUMBER = 6;
    public static final int PACKET_GENERATOR_FIELD_NUMBER = 7;
    /**
     * Assigned at most once, on the first case 6 call of t; it is volatile, so a thread that skips
     * the lock still sees a fully assigned reference.
     */
    private static volatile w0_2<CalculatorGraphConfig> PARSER = null;
    public static final int PROFILER_CONFIG_FIELD_NUMBER = 18;
    public static final int REPORT_DEADLOCK_FIELD_NUMBER = 21;
    public static final int STATUS_HANDLER_FIELD_NUMBER = 9;
    public static final int TYPE_FIELD_NUMBER = 20;
    /**
     * Declared above the static block at the bottom, so it already exists when v_2.y receives it;
     * newBuilder, getDefaultInstance and cases 2, 5 and 6 of t all use this one object.
     */
    private static final CalculatorGraphConfig DEFAULT_INSTANCE = new CalculatorGraphConfig();
    private NodeConfig inputStreamHandler_;
    private int maxQueueSize_;
    private int numThreads_;
    private ExtendableOptions options_;
    private StreamHandlerConfig outputStreamHandler_;
    private ProfilerConfig profilerConfig_;
    private boolean reportDeadlock_;
    /**
     * Starts at 2, a value case 1 of t never writes: case 1 stores 0 for a null argument and 1
     * otherwise, so reading 2 through case 0 means case 1 has not yet run on this instance.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Each repeated field below is set from the one declared above it, so all ten reference the
     * same a1_2.u object; this relies on textual order, since reading a field whose initializer
     * has not yet run would copy null.
     */
    private x_2.e_2<Node> node_ = (x_2.e_2<Node>) (x_2.e_2) a1_2.u;
    private x_2.e_2<PacketFactory> packetFactory_ = (x_2.e_2<PacketFactory>) (x_2.e_2) this.node_;
    private x_2.e_2<PacketGenerator> packetGenerator_ = (x_2.e_2<PacketGenerator>) (x_2.e_2) this.packetFactory_;
    private x_2.e_2<RecipeDetailDatabase> statusHandler_ = (x_2.e_2<RecipeDetailDatabase>) (x_2.e_2) this.packetGenerator_;
    private x_2.e_2<String> inputStream_ = (x_2.e_2<String>) (x_2.e_2) this.statusHandler_;
    private x_2.e_2<String> outputStream_ = (x_2.e_2<String>) (x_2.e_2) this.statusHandler_;
    private x_2.e_2<String> inputSidePacket_ = (x_2.e_2<String>) (x_2.e_2) this.statusHandler_;
    private x_2.e_2<String> outputSidePacket_ = this.inputSidePacket_;
    private x_2.e_2<ExecutorConfig> executor_ = (x_2.e_2<ExecutorConfig>) (x_2.e_2) this.outputSidePacket_;
    private String package_ = "";
    private String type_ = "";
    private x_2.e_2<com.google.protobuf.e_2> graphOptions_ = (x_2.e_2<com.google.protobuf.e_2>) (x_2.e_2) this.executor_;

    /**
     * Seeded with the shared default instance; case 4 of t creates one through this no-argument
     * constructor.
     */
    public static final class GraphConfigBuilder extends v_2.a_2<CalculatorGraphConfig, GraphConfigBuilder> implements p0_2 {
        public GraphConfigBuilder() {
            super(CalculatorGraphConfig.getDefaultInstance());
        }
    }

    /**
     * Its executor_ is a single string, while the outer type keeps a repeated list of
     * ExecutorConfig messages.
     */
    public static final class Node extends v_2<Node, Node.NodeBuilder> implements p0_2 {
        public static final int BUFFER_SIZE_HINT_FIELD_NUMBER = 10;
        public static final int CALCULATOR_FIELD_NUMBER = 2;
        public static final int EXECUTOR_FIELD_NUMBER = 14;
        public static final int EXTERNAL_INPUT_FIELD_NUMBER = 1005;
        public static final int INPUT_SIDE_PACKET_FIELD_NUMBER = 5;
        public static final int INPUT_STREAM_FIELD_NUMBER = 3;
        public static final int INPUT_STREAM_HANDLER_FIELD_NUMBER = 11;
        public static final int INPUT_STREAM_INFO_FIELD_NUMBER = 13;
        public static final int MAX_IN_FLIGHT_FIELD_NUMBER = 16;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int NODE_OPTIONS_FIELD_NUMBER = 8;
        public static final int OPTIONS_FIELD_NUMBER = 7;
        public static final int OPTION_VALUE_FIELD_NUMBER = 17;
        public static final int OUTPUT_SIDE_PACKET_FIELD_NUMBER = 6;
        public static final int OUTPUT_STREAM_FIELD_NUMBER = 4;
        public static final int OUTPUT_STREAM_HANDLER_FIELD_NUMBER = 12;
        private static volatile w0_2<Node> PARSER = null;
        public static final int PROFILER_CONFIG_FIELD_NUMBER = 15;
        public static final int SOURCE_LAYER_FIELD_NUMBER = 9;
        private static final Node DEFAULT_INSTANCE = new Node();
        private int bufferSizeHint_;
        private NodeConfig inputStreamHandler_;
        private int maxInFlight_;
        private NodeOptions options_;
        private StreamHandlerConfig outputStreamHandler_;
        private ProfilerConfig profilerConfig_;
        private int sourceLayer_;
        private x_2.e_2<String> externalInput_;
        private x_2.e_2<String> inputSidePacket_;
        private x_2.e_2<InputStreamInfo> inputStreamInfo_;
        private x_2.e_2<String> inputStream_;
        private x_2.e_2<String> optionValue_;
        private x_2.e_2<com.google.protobuf.e_2> nodeOptions_;
        private x_2.e_2<String> outputSidePacket_;
        private x_2.e_2<String> outputStream_;
        /**
         * Same 2/0/1 flag as the outer class: read by case 0 of t and written by case 1.
         */
        private byte memoizedIsInitialized = 2;
        private String name_ = "";
        private String calculator_ = "";
        private String executor_ = "";

        public static final class NodeBuilder extends v_2.a_2<Node, NodeBuilder> implements p0_2 {
            public NodeBuilder() {
                super(Node.getDefaultInstance());
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE above has been assigned, so v_2.y never receives null
            // here.
            v_2.y(Node.class, Node.DEFAULT_INSTANCE);
        }

        /**
         * The repeated fields have no initializers in their declarations, so this constructor must
         * assign every one; skipping one would leave it null, and the add helpers would then throw
         * on q().
         */
        public Node() {
            // All repeated fields start out sharing the immutable empty list.
            a1_2 emptyList = a1_2.u;
            this.inputStream_ = emptyList;
            this.outputStream_ = emptyList;
            this.inputSidePacket_ = emptyList;
            // From here each field copies the one just assigned, so these lines cannot be
            // reordered without copying a still-null field.
            this.outputSidePacket_ = this.inputSidePacket_;
            this.nodeOptions_ = (x_2.e_2<com.google.protobuf.e_2>) (x_2.e_2) this.outputSidePacket_;
            this.inputStreamInfo_ = (x_2.e_2<InputStreamInfo>) (x_2.e_2) this.nodeOptions_;
            this.optionValue_ = (x_2.e_2<String>) (x_2.e_2) this.nodeOptions_;
            this.externalInput_ = this.optionValue_;
        }

        /**
         * getClass() throws NullPointerException for a null node or value before the list is
         * touched. If q() is false on the current list, the field is first reassigned to v_2.w of
         * that list, and the value is appended to whatever the field holds afterwards.
         */
        public static void addInputStream(Node node, String value) {
            node.getClass();
            value.getClass();
            if (!node.inputStream_.q()) {
                node.inputStream_ = v_2.w(node.inputStream_);
            }
            node.inputStream_.add(value);
        }

        /**
         * Same q() check and v_2.w reassignment as addInputStream, applied to inputStreamInfo_.
         */
        public static void addInputStreamInfo(Node node, InputStreamInfo value) {
            node.getClass();
            if (!node.inputStreamInfo_.q()) {
                node.inputStreamInfo_ = v_2.w(node.inputStreamInfo_);
            }
            node.inputStreamInfo_.add(value);
        }

        /**
         * Same steps as addInputStream, on outputStream_.
         */
        public static void addOutputStream(Node node, String value) {
            node.getClass();
            value.getClass();
            if (!node.outputStream_.q()) {
                node.outputStream_ = v_2.w(node.outputStream_);
            }
            node.outputStream_.add(value);
        }

        /**
         * The cast throws ClassCastException if s() returns anything other than a NodeBuilder.
         */
        public static NodeBuilder newBuilder() {
            return (NodeBuilder) DEFAULT_INSTANCE.s();
        }

        /**
         * Rejects a null node or value with NullPointerException, then overwrites calculator_ on
         * the given node.
         */
        public static void setCalculator(Node node, String value) {
            node.getClass();
            value.getClass();
            node.calculator_ = value;
        }

        /**
         * Only node is passed to getClass(); value is stored exactly as given.
         */
        public static void setOptions(Node node, NodeOptions value) {
            node.getClass();
            node.options_ = value;
        }

        public static Node getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Generated-message hook selected by the operation's ordinal.
        @Override
        public final Object t(v_2.g_2 method, v_2 arg0) {
            Object[] objects;
            // Case 0 returns the flag, autoboxed to Byte. Case 1 with a non-null arg0 stores 1, so
            // a later case 0 yields 1. Cases 3, 4 and 5 give a new Node, a new NodeBuilder and the
            // shared default. Any ordinal above 6 throws UnsupportedOperationException.
            switch (method.ordinal()) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                    return null;
                case 2:
                    // Names follow ascending field number, name (1) through optionValue (17) and
                    // then externalInput (1005). A Class entry follows each repeated message
                    // field, nodeOptions_ and inputStreamInfo_; repeated string fields get none.
                    objects = new Object[]{"name_", "calculator_", "inputStream_", "outputStream_", "inputSidePacket_", "outputSidePacket_", "options_", "nodeOptions_", com.google.protobuf.e_2.class, "sourceLayer_", "bufferSizeHint_", "inputStreamHandler_", "outputStreamHandler_", "inputStreamInfo_", InputStreamInfo.class, "executor_", "profilerConfig_", "maxInFlight_", "optionValue_", "externalInput_"};
                    return new b1_2(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Node();
                case 4:
                    return new NodeBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // PARSER is read once without the lock. Only when it is null does the thread
                    // lock Node.class, read it again and, if it is still null, build a v_2.b_2
                    // around DEFAULT_INSTANCE. Two threads arriving together therefore get the
                    // same parser, and later calls skip the lock.
                    w0_2<Node> parser = PARSER;
                    if (parser == null) {
                        synchronized (Node.class) {
                            w0_2<Node> parser2 = PARSER;
                            parser = parser2;
                            if (parser2 == null) {
                                v_2.b_2<Node> newParser = new v_2.b_2<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    static {
        v_2.y(CalculatorGraphConfig.class, CalculatorGraphConfig.DEFAULT_INSTANCE);
    }

    /**
     * Same steps as Node.addInputStream: both arguments are null-checked, inputStream_ is
     * reassigned from v_2.w when q() is false, then str is appended.
     */
    public static void addInputStream(CalculatorGraphConfig calculatorGraphConfig, String str) {
        calculatorGraphConfig.getClass();
        str.getClass();
        x_2.e_2<String> inputStreams = calculatorGraphConfig.inputStream_;
        if (!inputStreams.q()) {
            calculatorGraphConfig.inputStream_ = v_2.w(inputStreams);
        }
        calculatorGraphConfig.inputStream_.add(str);
    }

    /**
     * Only the config is passed to getClass(); the node goes into node_ as given, after the same
     * q() and v_2.w step.
     */
    public static void addNode(CalculatorGraphConfig calculatorGraphConfig, Node node) {
        calculatorGraphConfig.getClass();
        x_2.e_2<Node> nodes = calculatorGraphConfig.node_;
        if (!nodes.q()) {
            calculatorGraphConfig.node_ = v_2.w(nodes);
        }
        calculatorGraphConfig.node_.add(node);
    }

    /**
     * Same steps as addInputStream, on outputStream_.
     */
    public static void addOutputStream(CalculatorGraphConfig calculatorGraphConfig, String str) {
        calculatorGraphConfig.getClass();
        str.getClass();
        x_2.e_2<String> outputStreams = calculatorGraphConfig.outputStream_;
        if (!outputStreams.q()) {
            calculatorGraphConfig.outputStream_ = v_2.w(outputStreams);
        }
        calculatorGraphConfig.outputStream_.add(str);
    }

    /**
     * The cast throws ClassCastException if s() returns anything other than a GraphConfigBuilder.
     */
    public static GraphConfigBuilder newBuilder() {
        return (GraphConfigBuilder) DEFAULT_INSTANCE.s();
    }

    public static CalculatorGraphConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message hook selected by the operation's ordinal.
    @Override
    public final Object t(v_2.g_2 method, v_2 arg0) {
        Object[] objArr;
        // Same ordinal dispatch as Node.t, except that case 0 boxes explicitly with Byte.valueOf.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                return null;
            case 2:
                // Ascending field-number order from node_ (1) through reportDeadlock_ (21), then
                // options_ (1001) and graphOptions_ (1002). Each repeated message field is
                // followed by its element class, for example executor_ by ExecutorConfig.class.
                // Singular message fields such as profilerConfig_, and repeated string fields,
                // have none.
                objArr = new Object[]{"node_", Node.class, "packetFactory_", PacketFactory.class, "packetGenerator_", PacketGenerator.class, "numThreads_", "statusHandler_", RecipeDetailDatabase.class, "inputStream_", "maxQueueSize_", "inputStreamHandler_", "outputStreamHandler_", "executor_", ExecutorConfig.class, "outputStream_", "inputSidePacket_", "outputSidePacket_", "profilerConfig_", "package_", "type_", "reportDeadlock_", "options_", "graphOptions_", com.google.protobuf.e_2.class};
                return new b1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CalculatorGraphConfig();
            case 4:
                return new GraphConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked creation as in Node.t, locking CalculatorGraphConfig.class
                // instead.
                w0_2<CalculatorGraphConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CalculatorGraphConfig.class) {
                        w0_2<CalculatorGraphConfig> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            v_2.b_2<CalculatorGraphConfig> newParser = new v_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
